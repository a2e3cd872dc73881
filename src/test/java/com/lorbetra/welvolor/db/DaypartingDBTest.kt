/*
 * Exercises the reminder DAO of the Room database DaypartingDB. Reminders are keyed by daypart id,
 * so saving the same id again replaces the row. Rows can be deleted one by one or all at once.
 */
package com.lorbetra.welvolor.db

import android.app.Application
import androidx.room.Room
import com.lorbetra.welvolor.db.reminder.Reminder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaypartingDBTest {

    private lateinit var database: DaypartingDB

    @Before
    fun setUp() {
        // Each test gets a new in-memory database, closed in tearDown, so no rows carry over.
        // Main-thread queries are allowed because the test calls the DAO directly.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DaypartingDB::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun remindersAreKeptOnePerDaypartAndDeletedById() {
        val dao = database.reminderDao()
        dao.saveReminder(Reminder("1", 7, 30, true))
        dao.saveReminder(Reminder("2", 12, 0, false))
        // The second save with daypart id "1" overwrites the first, so the list below still holds
        // only two ids.
        dao.saveReminder(Reminder("1", 8, 15, false))

        assertEquals(Reminder("1", 8, 15, false), dao.getReminder("1"))
        // The ids are sorted before comparing, so the DAO's row order does not matter.
        assertEquals(listOf("1", "2"), dao.getReminders().map { it.daypartId }.sorted())

        dao.deleteReminder("2")
        // A deleted id reads back as null.
        assertNull(dao.getReminder("2"))
        dao.removeAll()
        assertEquals(emptyList<Reminder>(), dao.getReminders())
    }
}
