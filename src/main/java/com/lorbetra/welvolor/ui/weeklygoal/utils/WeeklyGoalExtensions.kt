/*
 * @file:JvmName makes Java see these functions on a class named WeeklyGoalExtensions. Each one
 * passes its arguments unchanged to WeeklyGoalExtentionKt.
 */
@file:JvmName("WeeklyGoalExtensions")

package com.lorbetra.welvolor.ui.weeklygoal.utils

import android.content.res.Resources
import com.lorbetra.welvolor.ui.home.profile.model.ProfileWeeklyGoalUiModel
import java.util.Calendar

// Kotlin forms of WeeklyGoalExtentionKt's helpers, in the two ways Kotlin callers call them.

fun Calendar.getLastDayOfWeek(): Int = WeeklyGoalExtentionKt.getLastDayOfWeek(this)

/**
 * Renamed for the JVM, because the extension above compiles to the same getLastDayOfWeek(Calendar)
 * signature.
 */
@JvmName("lastDayOfWeek")
fun getLastDayOfWeek(calendar: Calendar): Int = WeeklyGoalExtentionKt.getLastDayOfWeek(calendar)

fun Int.settingWeeklyGoal(resources: Resources, currentDaysWeeklyGoal: Int): ProfileWeeklyGoalUiModel =
    WeeklyGoalExtentionKt.settingWeeklyGoal(this, resources, currentDaysWeeklyGoal)

/**
 * Renamed for the same reason: the Int extension above compiles to settingWeeklyGoal(int,
 * Resources, int).
 */
@JvmName("weeklyGoalOf")
fun settingWeeklyGoal(calendarDaysSuccess: Int, resources: Resources, currentDaysWeeklyGoal: Int): ProfileWeeklyGoalUiModel =
    WeeklyGoalExtentionKt.settingWeeklyGoal(calendarDaysSuccess, resources, currentDaysWeeklyGoal)
