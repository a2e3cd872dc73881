/*
 * Holds indicator and subtitle texts plus integer weekly goal progress.
 */
package com.lorbetra.welvolor.ui.home.profile.model

data class ProfileWeeklyGoalUiModel(
    val textOfIndicator: String,
    val textSubtitle: String,
    val progressWeeklyGoal: Int
)
