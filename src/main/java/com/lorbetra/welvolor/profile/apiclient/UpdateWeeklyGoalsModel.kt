/*
 * Request body that Gson serializes with the list under the JSON key "weekly_goal_week_days".
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

data class UpdateWeeklyGoalsModel(
    @SerializedName("weekly_goal_week_days")
    val weeklyGoalWeekDays: List<Int>
)
