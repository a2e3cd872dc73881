/*
 * Declares the contract for linking the app to Google Fit and for writing workouts, weight and
 * water and reading steps, weight and water as Google Fit DataPoint lists. Callers can connect
 * through either an Activity or a Fragment, and every suspending read or write must be called from
 * a coroutine.
 */
package com.lorbetra.welvolor.googlefit

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.fitness.data.DataPoint

interface GoogleFitManager {
    fun isConnected(): Boolean
    fun connect(activity: Activity)
    fun disconnect()
    fun postWorkout(workoutId: String, workoutDescription: String, durationInMills: Long, kcal: Float, workoutTitle: String)
    fun setDisplayGoogleFit(shouldDisplay: Boolean)
    fun shouldDisplayGoogleFit(): Boolean
    fun connect(fragment: Fragment)
    fun requestOptions(fragment: Fragment, requestCode: Int)
    fun getSigningIntent(): Intent
    /**
     * Times here are in seconds, while the read methods below take milliseconds, so callers must
     * convert values before passing them across.
     */
    suspend fun updateWeight(weightKg: Float, timeSeconds: Long, packageSource: String, startTimeSeconds: Long, endTimeSeconds: Long)
    suspend fun updateWaterValue(value: Float, packageSource: String)
    suspend fun addWaterValue(value: Int, packageSource: String)
    suspend fun deleteWeightData(startTime: Long, endTime: Long, packageSource: String)
    /**
     * Each read returns points for the given millisecond range.
     */
    suspend fun readStepsData(startTimeMillis: Long, endTimeMillis: Long): List<DataPoint>
    suspend fun readWeightData(startTimeMillis: Long, endTimeMillis: Long, period: Int): List<DataPoint>
    suspend fun readMonthWeightData(startTimeMillis: Long, endTimeMillis: Long): List<DataPoint>
    suspend fun readThreeMonthWeightData(startTimeMillis: Long, endTimeMillis: Long): List<DataPoint>
    suspend fun readWaterData(startTimeMillis: Long, endTimeMillis: Long): List<DataPoint>
}
