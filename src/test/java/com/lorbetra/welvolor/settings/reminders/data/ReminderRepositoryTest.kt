/*
 * Checks that ReminderRepository, built over a key-value store named "reminders", answers reads
 * with nothing saved with a default that is off at 9:00 and lists the days in the default locale's
 * week order, and that a saved WeekReminderData is read back unchanged. The default locale is
 * switched between reads, and the finally block restores it.
 */
package com.lorbetra.welvolor.settings.reminders.data

import android.app.Application
import com.google.gson.Gson
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import java.time.DayOfWeek
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderRepositoryTest {

    @Test
    fun `unsaved reminders are off at 09-00 on every day in the locale's week order, saved ones are read back`() {
        val locale = Locale.getDefault()
        try {
            val repository = ReminderRepository(Gson(), KeyValueStorageFactory.create("reminders", RuntimeEnvironment.getApplication()))
            Locale.setDefault(Locale.US)
            // Locale.US starts the week on Sunday, so SUNDAY moves from the end of DayOfWeek's
            // Monday-first values to the front.
            val sundayFirst = listOf(DayOfWeek.SUNDAY) + DayOfWeek.values().toList().dropLast(1)
            assertEquals(WeekReminderData(false, sundayFirst, 9, 0), repository.getRemindersSettingsData())
            // The repository was built before this switch, yet its next read follows Germany's
            // Monday start. So the day order is computed at each read, and the first default read
            // did not save anything.
            Locale.setDefault(Locale.GERMANY)
            assertEquals(DayOfWeek.values().toList(), repository.getRemindersSettingsData().listOfDays)

            val saved = WeekReminderData(true, listOf(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY), 18, 30)
            repository.saveRemindersSettingsData(saved)
            assertEquals(saved, repository.getRemindersSettingsData())
        } finally {
            Locale.setDefault(locale)
        }
    }
}
