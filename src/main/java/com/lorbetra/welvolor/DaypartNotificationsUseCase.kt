/*
 * Brings scheduled notifications in line with the saved reminders: enabled ones are scheduled at
 * their hour and minute, and disabled ones are cancelled by daypart ID.
 */
package com.lorbetra.welvolor

import com.lorbetra.welvolor.notifications.DaypartsNotificationsScheduler

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DaypartNotificationsUseCase @Inject constructor(
    private val scheduler: DaypartsNotificationsScheduler,
    private val dayActionsUseCase: DayActionsUseCase
)  {
    fun checkNotificationsStatus(){
        // GlobalScope ties the work to no lifecycle, so the call returns at once and the loop can
        // outlive its caller. An empty reminder list changes nothing.
        GlobalScope.launch {
            //get all saved reminders
            val storedReminders = dayActionsUseCase.getAllReminders()

            storedReminders.forEach { reminder ->
                if (reminder.enabled) {
                    scheduler.scheduleNotficationByDaypartId(
                        reminder.daypartId,
                        reminder.hour,
                        reminder.minute,
                        false
                    )
                } else {
                    scheduler.cancelNotificationByDaypartId(reminder.daypartId)
                }
            }
        }
    }

}
