/*
 * Holds a reminder time as hours and minutes, plus an activity level.
 */
package com.lorbetra.welvolor.profile.apiclient.model

import com.lorbetra.welvolor.core.OnboardingActivityLevel

data class CollectionsProgramReminderData(
    val hours: Int,
    val minutes:Int,
    val activityLevel: OnboardingActivityLevel
) {
    companion object {
        /**
         * Gives the starting value: hours 9, minutes 0, activity level NON_LEVEL.
         */
        fun initial() : CollectionsProgramReminderData {
            return CollectionsProgramReminderData(
                9,0, OnboardingActivityLevel.NON_LEVEL)
        }
    }
}
