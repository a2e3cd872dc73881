/*
 * Stores WeekReminderData as one Gson JSON string under a single KeyValueStorage key, and returns
 * WeekReminderData.initial() when no string is stored.
 */
package com.lorbetra.welvolor.settings.reminders.data

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.google.gson.Gson
import javax.inject.Inject

class ReminderRepository @Inject constructor(
    private val gson: Gson,
    private val storage: KeyValueStorage
) {

    fun getRemindersSettingsData(): WeekReminderData {
        val workoutRemindersData = storage.getString(WORKOUT_REMINDER_DATA, null)
        return workoutRemindersData?.let {
            gson.fromJson(workoutRemindersData, WeekReminderData::class.java)
        } ?: WeekReminderData.initial()
    }

    fun saveRemindersSettingsData(weekReminderData: WeekReminderData) {
        // Each save overwrites the whole record, so a read returns the last complete
        // WeekReminderData written.
        val json = gson.toJson(weekReminderData)
        storage.putString(WORKOUT_REMINDER_DATA, json)
    }

    companion object {
        const val WORKOUT_REMINDER_DATA = "workout_reminder_date"
    }
}
