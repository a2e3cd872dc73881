/*
 * Schedules the reminder for daypart "3" at the current hour and minute, and waits for WorkManager
 * to run the worker. It checks the notification's text and the activity it opens, and that a
 * follow-up is enqueued under the daypart's name. A second test runs DaypartsNotificationsWorker
 * directly with a morning description id in its data and still expects the evening text.
 */
package com.lorbetra.welvolor.notifications

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.Data
import androidx.work.WorkInfo
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProviderImpl
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The daypart reminder: scheduled for now, its worker posts the daypart's notification, which opens the dayparts intro, and queues the next day's. */
@RunWith(RobolectricTestRunner::class)
class DaypartsNotificationsWorkerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aReminderDueNowPostsTheDaypartsNotification() {
        // The instance is kept because the unique-work lookup at the end needs it.
        val workManager = TestProgram.workManager()
        val now = Calendar.getInstance()
        DaypartsNotificationsSchedulerImpl(ResourceProviderImpl(context))
            .scheduleNotficationByDaypartId("3", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The worker posts on its own schedule, so the test polls until the shadow notification
        // manager holds any notification.
        TestProgram.await("the reminder") { notifications.allNotifications.isNotEmpty() }

        // NOTIFICATION_ID is the package-level constant the notification is read under.
        val notification = notifications.getNotification(NOTIFICATION_ID)
        assertEquals(context.getString(R.string.dayparting_evening_description),
            shadowOf(notification).contentText.toString())
        // The content intent's saved intent names the activity that a tap on the notification
        // opens.
        assertEquals(DaypartsIntroActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // and the next day's reminder waits under the daypart's name
        val evening = context.getString(R.string.a_daypart_evening)
        TestProgram.await("the next reminder") {
            // The next reminder is unique work named by the localized evening label; ENQUEUED
            // means it is waiting to run.
            workManager.getWorkInfosForUniqueWork(evening).get().any { it.state == WorkInfo.State.ENQUEUED }
        }
    }

    /** A chain queued by an earlier install carries that install's description id; the reminder shows its daypart's text. */
    @Test
    fun aQueuedReminderShowsItsDaypartsTextWhateverDescriptionIdItCarries() {
        // Called for its setup only; the instance is not used here.
        TestProgram.workManager()
        // Runs the worker with the input keys id, hourToShow, minuteToShow and description, at
        // 08:00 with the morning text's id.
        TestProgram.runWorker(DaypartsNotificationsWorker::class.java, Data.Builder().putString("id", "3")
            .putInt("hourToShow", 8).putInt("minuteToShow", 0).putInt("description", R.string.dayparting_morning_description).build())
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Daypart "3" still yields the evening text, so the text shown follows the id, not the
        // description resource id in the data.
        assertEquals(context.getString(R.string.dayparting_evening_description),
            shadowOf(notifications.getNotification(NOTIFICATION_ID)).contentText.toString())
    }
}
