/*
 * Reminder settings screen state: whether reminders are on, which weekdays are ticked, and the
 * reminder time.
 */
package com.lorbetra.welvolor.settings.reminders

import com.lorbetra.welvolor.user.TimeOfDay
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsViewModelKt.getWeekDaysOrderList

import java.time.DayOfWeek

data class ViewState(
    val enableReminders: Boolean = false,
    val mapOfSelectedDayUiEntity: Map<DayOfWeek, Boolean> = getWeekDaysOrderList()
        .associateWith { true },
    val timeOfDay: TimeOfDay = TimeOfDay.initial()
)
