/*
 * Carries an activity string id, activity dates and the longest streak.
 */
package com.lorbetra.welvolor.ui.home.profile.model

import java.util.Date

data class ProfileCalendarUiModel(
    val activityStringId: Int,
    val dates: List<Date>,
    val longestStreak: Int
)
