package com.lorbetra.welvolor.ui.dailyquiz.reminderworkers

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizNotificationType
import com.lorbetra.welvolor.ui.root.RootActivity
import java.time.LocalTime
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
        assertEquals(ListenableWorker.Result.success(), TestProgram.runWorker(type))
        val manager = context.getSystemService(NotificationManager::class.java)
        return shadowOf(manager).getNotification(id) ?: throw AssertionError("${type.simpleName} posted no notification")
    }

    private val context = RuntimeEnvironment.getApplication()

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
        assertEquals(QuizFlowActivity.NavigationGraph.FEEL_TODAY, notification.target.getSerializableExtra("navigation_graph_flag"))
    }

    @Test
    fun hourlyQuizNotificationShowsTheNextQuizAndQueuesTheEveningReminder() {
        TestProgram.signIn()
        val beforeSix = LocalTime.now().plusMinutes(1).isBefore(LocalTime.of(18, 0))
        val notification = run(QuizNotificationReminderWorker::class.java, QuizNotificationReminderWorker.NOTIFICATION_ID)
        assertEquals(context.getString(R.string.daily_quiz_notification_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("How many hours of sleep do adults need?", notification.extras.getString(Notification.EXTRA_BIG_TEXT))
        assertEquals(QuizNotificationType.QUIZ, notification.target.getSerializableExtra("notifications_type"))
        assertEquals(801L, (notification.target.getParcelableExtra<Quiz>("quiz_param"))!!.id)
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
        assertEquals(ListenableWorker.Result.success(), TestProgram.runWorker(QuizNotificationReminderWorker::class.java))
        assertNull(shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(QuizNotificationReminderWorker.NOTIFICATION_ID))
    }
}
