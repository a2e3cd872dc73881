/*
 * Shows the new-profile tooltip once, using two SharedPreferences flags: one set when a workout
 * completes and one marking the tooltip as seen.
 */
package com.lorbetra.welvolor.profile.apiclient

import android.content.SharedPreferences

class NewProfileToolTipCheckImpl(private val sharedPreferences: SharedPreferences) :
    NewProfileToolTipCheck {

    /**
     * Stays null until this instance writes the seen flag. After that, it skips the preference
     * read.
     */
    private var seenNewProfileToolTip = null as? Boolean

    /**
     * Returns the seen flag as read before any write. On the first call after a workout, it stores
     * and caches true but still returns false, so userShouldSeeToolTip is true exactly once.
     */
    private fun userSeenNewProfileToolTip(): Boolean = seenNewProfileToolTip ?: run {
        val userAlreadySeen =
            sharedPreferences.getBoolean(NEW_PROFILE_ONBOARDING_KEY, false)

        if (!userAlreadySeen) {
            // update flag to return true as soon workout is subsequently completed
            if (workoutCompletedWithNewProfile()) {
                seenNewProfileToolTip = true
                sharedPreferences.edit().putBoolean(NEW_PROFILE_ONBOARDING_KEY, true).apply()
            }
        }

        return userAlreadySeen
    }

    private fun workoutCompletedWithNewProfile() =
        sharedPreferences.getBoolean(NEW_PROFILE_WORKOUT_COMPLETED, false)

    override fun setWorkoutCompleted() {
        sharedPreferences.edit().putBoolean(NEW_PROFILE_WORKOUT_COMPLETED, true).apply()
    }

    override fun userShouldSeeToolTip(): Boolean =
        workoutCompletedWithNewProfile() && !userSeenNewProfileToolTip()
}
