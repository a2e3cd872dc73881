/*
 * Runs the daily quiz as a user meets it. A reminder worker posts its notification, and the test
 * pulls the Intent saved in that notification's content PendingIntent and launches
 * QuizFlowActivity with it. One path answers a quiz and follows it to the "how do you feel" step.
 * The other picks a feeling, opens a recommendation and schedules a session reminder. Backend
 * effects are read back through GraphQL, as the quiz leaving the offered list, and through
 * WorkManager, as the reminder's unique work.
 */
package com.lorbetra.welvolor.ui.dailyquiz

import android.app.NotificationManager
import android.os.Looper
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.music.MusicActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.HowFeelTodayReminderWorker
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.SessionReminderWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily quiz flow, started as its notifications start it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuizFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /** The ids of the quizzes the backend still offers the account. */
    private fun openQuizzes(token: String): String = TestProgram.post("graphql", JSONObject()
        .put("operationName", "NextQuizzes")
        .put("query", "query NextQuizzes { quizzesForNotifications { id } }"), token).toString()

    @Test
    fun answeringTheQuizReachesTheBackendAndShowsTheResult() {
        val account = TestProgram.signIn()
        // started from the hourly quiz notification, as the user taps it
        TestProgram.runWorker(QuizNotificationReminderWorker::class.java)
        val manager = context.getSystemService(NotificationManager::class.java)
        // Robolectric keeps the Intent a PendingIntent wraps, so launching it reproduces the tap
        // on the notification, extras included.
        val intent = shadowOf(shadowOf(manager).getNotification(QuizNotificationReminderWorker.NOTIFICATION_ID).contentIntent).savedIntent
        val quiz = intent.getParcelableExtra<Quiz>("quiz_param")!!
        val activity = TestProgram.launch(QuizFlowActivity::class.java, intent)
        assertTrue(TestProgram.texts(activity).contains(quiz.title))
        // Before answering, quiz 801 must still be offered, so its later absence shows the answer
        // reached the backend.
        assertTrue(openQuizzes(account.token).contains("\"801\""))

        // The correct badge awaited below shows that this option counts as the right answer.
        TestProgram.click(activity, "7 to 9")
        // Advances the main looper's clock by five seconds so the tick animation can finish before
        // the result is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the tick animation
        TestProgram.await("the result") { context.getString(R.string.quiz_correct_badge) in TestProgram.texts(activity) }
        assertTrue(TestProgram.texts(activity).contains(quiz.description))
        // The answer reaches the backend on its own schedule, so the offered list is polled until
        // 801 is gone.
        TestProgram.await("the answer on the backend") { !openQuizzes(account.token).contains("\"801\"") }

        TestProgram.click(activity, context.getString(R.string.button_continue))
        // Continuing after a result leads into the feeling question, recognised by its first
        // emotion label.
        TestProgram.await("how do you feel") { context.getString(R.string.quizloop_v1_emotion_1) in TestProgram.texts(activity) }
    }

    @Test
    fun feelingLeadsToAdviceRecommendationsAndASessionReminder() {
        TestProgram.signIn()
        TestProgram.runWorker(HowFeelTodayReminderWorker::class.java)
        val manager = context.getSystemService(NotificationManager::class.java)
        val intent = shadowOf(shadowOf(manager).getNotification(HowFeelTodayReminderWorker.NOTIFICATION_ID).contentIntent).savedIntent
        val activity = TestProgram.launch(QuizFlowActivity::class.java, intent)

        // emotion_1 is the same first feeling that the answered quiz leads to in the other test.
        TestProgram.click(activity, context.getString(R.string.quizloop_v1_emotion_1))
        TestProgram.click(activity, context.getString(R.string.button_continue))
        TestProgram.await("the energizing recommendations from the backend") { "Flow State" in TestProgram.texts(activity) }
        TestProgram.click(activity, "Deep Focus") // music for focus, free: played as audio
        // nextScreen reads the Intent the click started instead of launching it, so only the
        // target class is checked.
        assertEquals(MusicActivity::class.java.name, TestProgram.nextScreen(activity).component!!.className)
        TestProgram.click(activity, context.getString(R.string.button_schedule_reminder))
        TestProgram.click(activity, context.getString(R.string.button_set_reminder))
        // Unique work is keyed by the worker's class name. Exactly one ENQUEUED entry means a
        // single reminder was scheduled and has not run yet.
        val reminder = WorkManager.getInstance(context).getWorkInfosForUniqueWork(SessionReminderWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminder.map { it.state })
    }
}
