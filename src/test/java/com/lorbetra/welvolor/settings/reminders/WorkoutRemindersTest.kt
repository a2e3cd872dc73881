/*
 * Tests the workout reminder settings and the worker they schedule, reading through WorkManager
 * the unique work named after WorkoutReminderNotificationsWorker's class. One test toggles the
 * reminders switch and watches that work go from enqueued to cancelled. One saves reminder data
 * through a ReminderRepository over the daypart key-value store, then checks that a day tap keeps
 * reminders off. One runs the worker, checks that its notification opens RootActivity, and checks
 * that the next reminder is enqueued.
 */
package com.lorbetra.welvolor.settings.reminders

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository
import com.lorbetra.welvolor.settings.reminders.data.WeekReminderData
import com.google.gson.Gson
import java.time.DayOfWeek
import com.lorbetra.welvolor.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The workout reminder settings, opened from Settings, and the reminder they schedule. */
@RunWith(RobolectricTestRunner::class)
class WorkoutRemindersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; the read is kept so the property is evaluated before any
            // test.
            TestProgram.server
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Blocks on the future and returns the state of each work item under the unique name; an empty
     * list means none is scheduled.
     */
    private fun reminderWork() = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWork(WorkoutReminderNotificationsWorker::class.java.name).get().map { it.state }

    @Test
    fun turningRemindersOnSchedulesTheReminderForTheChosenDays() {
        val activity = TestProgram.launch(WorkoutRemindersSettingsActivity::class.java,
            Intent(context, WorkoutRemindersSettingsActivity::class.java))
        // The unique work is cancelled and its result awaited first, so the states below come from
        // what the switch schedules.
        WorkManager.getInstance(context).cancelUniqueWork(WorkoutReminderNotificationsWorker::class.java.name).result.get()
        TestProgram.click(activity, context.getString(R.string.workout_reminders_switch))
        TestProgram.await("the reminder scheduled") { reminderWork() == listOf(WorkInfo.State.ENQUEUED) }

        TestProgram.click(activity, context.getString(R.string.workout_reminders_switch))
        // The same click turns reminders off, and the unique work then reports CANCELLED rather
        // than vanishing.
        TestProgram.await("the reminder cancelled") { reminderWork() == listOf(WorkInfo.State.CANCELLED) }
    }

    @Test
    fun choosingADayWhileRemindersAreOffKeepsThemOff() {
        val store = ReminderRepository(Gson(), KeyValueStorageFactory.create("daypart", context))
        // The reminders are saved as off, with Monday as the only chosen day.
        store.saveRemindersSettingsData(WeekReminderData(false, listOf(DayOfWeek.MONDAY), 9, 0))
        val activity = TestProgram.launch(WorkoutRemindersSettingsActivity::class.java,
            Intent(context, WorkoutRemindersSettingsActivity::class.java))
        activity.findViewById<View>(R.id.tuesdayTv).performClick()
        // The Tuesday tap adds to the saved days rather than replacing them, and the enabled flag
        // stays false.
        assertEquals(setOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY), store.getRemindersSettingsData().listOfDays.toSet())
        assertFalse(store.getRemindersSettingsData().enabled)
    }

    @Test
    fun reminderNotificationOpensHomeAndSchedulesTheNextOne() {
        // reminders on, every day, in the store the app's component hands the repository
        ReminderRepository(Gson(), KeyValueStorageFactory.create("daypart", context))
            .saveRemindersSettingsData(WeekReminderData(true, DayOfWeek.values().toList(), 9, 0))
        // The worker must return success; the notification is then looked up by the worker's
        // NOTIFICATION_ID, and the !! fails if none was posted.
        assertEquals(ListenableWorker.Result.success(), TestProgram.runWorker(WorkoutReminderNotificationsWorker::class.java))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(WorkoutReminderNotificationsWorker.NOTIFICATION_ID)!!
        assertEquals(context.getString(R.string.a_notifications_workout_reminder), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(RootActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // After the run, exactly one item under the unique name is enqueued: the next reminder.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminderWork())
    }
}
