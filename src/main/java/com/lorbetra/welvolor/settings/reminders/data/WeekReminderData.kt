/*
 * Settings record saved by ReminderRepository. initial() gives reminders off, the days from
 * getWeekDaysOrderList and a time of 09:00.
 */
package com.lorbetra.welvolor.settings.reminders.data

import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsViewModelKt.getWeekDaysOrderList
import java.time.DayOfWeek

data class WeekReminderData(
    val enabled: Boolean,
    val listOfDays: List<DayOfWeek>,
    val hour: Int,
    val minutes: Int
) {
    companion object {
        fun initial(): WeekReminderData {
            return WeekReminderData(false, getWeekDaysOrderList(), 9, 0)
        }
    }
}
