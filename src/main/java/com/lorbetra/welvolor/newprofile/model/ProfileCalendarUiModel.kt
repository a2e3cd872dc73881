/*
 * Holds a calendar's label resource id, its active dates and its longest streak.
 */
package com.lorbetra.welvolor.newprofile.model

import java.util.Date

data class ProfileCalendarUiModel(
    val activityStringId: Int,
    val dates: List<Date>,
    val longestStreak: Int
)
