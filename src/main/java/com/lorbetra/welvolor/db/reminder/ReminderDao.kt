/*
 * Contract for reminder storage, where a single reminder is fetched or deleted by its daypart id.
 */
package com.lorbetra.welvolor.db.reminder

interface ReminderDao {
    fun getReminder(daypartId: String): Reminder?
    fun removeAll()
    fun saveReminder(reminder: Reminder)
    fun getReminders(): List<Reminder>
    fun deleteReminder(daypartId: String)
}
