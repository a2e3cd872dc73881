/*
 * Walks the welcome back pager page by page for a signed-in subscriber. It clicks an answer where
 * a page needs one and Continue on every page. It then checks that a goal reminder was scheduled
 * and that the last page starts the quiz flow. After each Continue it waits for the pager to reach
 * the next index, then idles the main looper for a second so the scroll finishes before the next
 * click.
 */
package com.lorbetra.welvolor.ui.welcome_back

import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.viewpager2.widget.ViewPager2
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.dailyquiz.QuizFlowActivity
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The welcome back pager for a lapsed user, started as Today starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeBackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun lapsedUserGoesThroughThePagesToTheQuiz() {
        TestProgram.signIn(subscribed = true)
        val activity = TestProgram.launch(WelcomeBackActivity::class.java, Intent(context, WelcomeBackActivity::class.java))
        // Waiting for the greeting with the account's name makes sure the first page is filled in
        // before any click.
        TestProgram.await("the user's name") { "Welcome back, Test!" in TestProgram.texts(activity) }
        // welcome, goals, success, reasons to stop, the chosen reason, weekly goal, reminder time
        val pager = activity.findViewById<ViewPager2>(R.id.welcomeBackPager)
        // Seven entries, one for each page from index 0 to 6. A null entry means Continue alone; a
        // text entry is clicked first. After the loop the pager sits on index 7.
        for ((page, choice) in listOf(null, "Lose weight", null, "Not enough time", null, null, null).withIndex()) {
            choice?.let { TestProgram.click(activity, it) }
            TestProgram.click(activity, "Continue")
            TestProgram.await("page ${page + 1}") { pager.currentItem == page + 1 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page scrolls in
        }
        // By the time the reminder time page's Continue has run, the goal reminder must be
        // enqueued, exactly once, under the worker's class name.
        val reminders = WorkManager.getInstance(context).getWorkInfosForUniqueWork(ReminderNotificationsWorker::class.java.name).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), reminders.map { it.state })

        // This click on the last page is what starts the quiz, not any of the Continue clicks
        // above.
        TestProgram.click(activity, "Maybe later") // no health data connection: the last page
        val quiz = TestProgram.nextScreen(activity)
        assertEquals(QuizFlowActivity::class.java.name, quiz.component!!.className)
        // The quiz travels as a parcelable extra, and the boolean extra marks that the quiz was
        // started from this flow.
        assertEquals(801L, quiz.getParcelableExtra<Quiz>("quiz_param")!!.id)
        assertTrue(quiz.getBooleanExtra("open_from_welcome_back_flow", false))
    }
}
