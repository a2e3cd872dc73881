/*
 * Runs each quiz reminder worker once through TestProgram.runWorker and inspects what it posted
 * through Robolectric's NotificationManager shadow. Every check reads the Intent a tap would
 * launch: its target activity and the extras that pick the flow (notifications_type,
 * navigation_graph_flag, quiz_param). Two tests also read WorkManager state. The hourly worker
 * queues an evening reminder before 18:00. After nine days with no opened notification, it posts a
 * break notice and its periodic work ends cancelled. Without a signed-in account the hourly worker
 * still succeeds but posts nothing.
 */
package com.lorbetra.welvolor.ui.dailyquiz.reminderworkers

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lorbetra.welvolor.R
import com.google.gson.Gson
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import com.lorbetra.welvolor.ui.root.RootActivity
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The quiz reminder workers, created by the app's worker factory and run once. */
@RunWith(RobolectricTestRunner::class)
class QuizReminderWorkersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /** Runs [type] once; the notification it posted under [id]. */
    private fun run(type: Class<out ListenableWorker>, id: Int): Notification {
        // Success is asserted first so that a failing worker is reported as such rather than as a
        // missing notification.
        assertEquals(ListenableWorker.Result.success(), TestProgram.runWorker(type))
        val manager = context.getSystemService(NotificationManager::class.java)
        // getNotification gives null when nothing was posted under that id, and the AssertionError
        // names the worker.
        return shadowOf(manager).getNotification(id) ?: throw AssertionError("${type.simpleName} posted no notification")
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Read afresh from the shadow of contentIntent on each access, so it always belongs to the
     * notification it is called on.
     */
    private val Notification.target: Intent get() = shadowOf(contentIntent).savedIntent

    @Test
    fun sessionReminderOpensHomeAsASessionReminder() {
        val notification = run(SessionReminderWorker::class.java, SessionReminderWorker.NOTIFICATION_ID)
        assertEquals(RootActivity::class.java.name, notification.target.component!!.className)
        assertEquals(QuizNotificationType.SESSION_REMINDER, notification.target.getSerializableExtra("notifications_type"))
    }

    @Test
    fun howFeelTodayReminderOpensTheFeelTodayFlow() {
        val notification = run(HowFeelTodayReminderWorker::class.java, HowFeelTodayReminderWorker.NOTIFICATION_ID)
        assertEquals(context.getString(R.string.quizloop_v1_feel_mess_head), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(QuizFlowActivity::class.java.name, notification.target.component!!.className)
        // The feel-today flow is picked by the FEEL_TODAY value under navigation_graph_flag, not
        // by notifications_type.
        assertEquals(QuizFlowActivity.NavigationGraph.FEEL_TODAY, notification.target.getSerializableExtra("navigation_graph_flag"))
    }

    @Test
    fun hourlyQuizNotificationShowsTheNextQuizAndQueuesTheEveningReminder() {
        TestProgram.signIn()
        // Taken before the worker runs, with one minute of margin. The evening reminder is
        // expected only before 18:00: at 17:30 one ENQUEUED entry, at 19:00 an empty list.
        val beforeSix = LocalTime.now().plusMinutes(1).isBefore(LocalTime.of(18, 0))
        val notification = run(QuizNotificationReminderWorker::class.java, QuizNotificationReminderWorker.NOTIFICATION_ID)
        assertEquals(context.getString(R.string.daily_quiz_notification_title), notification.extras.getString(Notification.EXTRA_TITLE))
        // Quiz 801 is the backend's next quiz, and its question becomes the expanded big text.
        assertEquals("How many hours of sleep do adults need?", notification.extras.getString(Notification.EXTRA_BIG_TEXT))
        assertEquals(QuizNotificationType.QUIZ, notification.target.getSerializableExtra("notifications_type"))
        // The whole Quiz travels in the Intent as a Parcelable under quiz_param, and its id is
        // checked.
        assertEquals(801L, (notification.target.getParcelableExtra<Quiz>("quiz_param"))!!.id)
        // The evening reminder's unique work is named after its worker class.
        val evening = WorkManager.getInstance(context).getWorkInfosForUniqueWork(ReminderQuizNotificationReminderWorker::class.java.name).get()
        assertEquals(if (beforeSix) listOf(WorkInfo.State.ENQUEUED) else emptyList<WorkInfo.State>(), evening.map { it.state })
    }

    @Test
    fun eveningReminderOpensTheNextQuiz() {
        TestProgram.signIn()
        val notification = run(ReminderQuizNotificationReminderWorker::class.java, ReminderQuizNotificationReminderWorker.NOTIFICATION_ID)
        assertEquals(context.getString(R.string.daily_quiz_notification_reminder_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(QuizFlowActivity::class.java.name, notification.target.component!!.className)
        assertEquals(QuizNotificationType.REMINDER, notification.target.getSerializableExtra("notifications_type"))
        assertEquals(801L, (notification.target.getParcelableExtra<Quiz>("quiz_param"))!!.id)
    }

    @Test
    fun quizNotificationsGoOnlyToASignedInUser() {
        // No sign-in happened here, so the worker ends with success yet posts no notification.
        assertEquals(ListenableWorker.Result.success(), TestProgram.runWorker(QuizNotificationReminderWorker::class.java))
        assertNull(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(QuizNotificationReminderWorker.NOTIFICATION_ID))
    }

    @Test
    fun afterNineDaysUnopenedTheHourlyNotificationSuggestsABreakAndStops() {
        TestProgram.signIn()
        // Hourly periodic work under the worker's own class name, the name checked for
        // cancellation at the end. REPLACE swaps out any earlier entry, and result.get() blocks
        // until the request is stored.
        val hourly = PeriodicWorkRequestBuilder<QuizNotificationReminderWorker>(1, TimeUnit.HOURS).setInitialDelay(1, TimeUnit.HOURS).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(QuizNotificationReminderWorker::class.java.name, ExistingPeriodicWorkPolicy.REPLACE, hourly).result.get()
        // the quiz notifications were last opened nine days ago, stored as the quiz repository stores it
        KeyValueStorageFactory.create("daypart", context)
            .putString("last_date_open_quiz_notification", Gson().toJson(LocalDate.now().minusDays(9)))

        val notification = run(QuizNotificationReminderWorker::class.java, QuizNotificationReminderWorker.NOTIFICATION_ID)
        // The break notice replaces the quiz under the same notification id and leads to
        // RootActivity, not the quiz flow.
        assertEquals(context.getString(R.string.daily_quiz_notification_stop_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(RootActivity::class.java.name, notification.target.component!!.className)
        assertEquals(QuizNotificationType.BREAK, notification.target.getSerializableExtra("notifications_type"))
        // Cancellation is polled rather than asserted at once, until the single entry for that
        // name reads CANCELLED.
        TestProgram.await("the hourly work cancelled") {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(QuizNotificationReminderWorker::class.java.name).get()
                .map { it.state } == listOf(WorkInfo.State.CANCELLED)
        }
    }
}
