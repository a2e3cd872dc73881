package com.lorbetra.welvolor.googlefit

import android.app.Activity

interface GoogleFitManager {
    fun isConnected(): Boolean
    fun connect(activity: Activity)
    fun disconnect()
    /**
     * The duration is in milliseconds, and the workout is recorded as ending five minutes ago.
     */
    fun postWorkout(id: String, description: String, duration: Long, calories: Float, title: String)
    fun setDisplayGoogleFit(shouldDisplay: Boolean)
    fun shouldDisplayGoogleFit(): Boolean
}
