/*
 * Parcelable workout count and summed duration that can be passed through Bundles; default()
 * returns both as zero.
 */
package com.lorbetra.welvolor.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BingeWorkoutData(
    val countWorkout: Int,
    val summaryDurations: Int
) : Parcelable {
    companion object {
        fun default(): BingeWorkoutData =
            BingeWorkoutData(0, 0)
    }
}
