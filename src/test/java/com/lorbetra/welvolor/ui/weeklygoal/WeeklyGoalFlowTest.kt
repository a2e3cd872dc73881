/*
 * Runs the weekly goal activity as a new user's flow, with an intent that carries the goal type
 * and navigation data. It follows clicks by visible text through fitness level, goal days, the
 * reminder choice and the final offer. Scheduled reminders are read from WorkManager's unique
 * work, named after each worker class, and posted notifications from Robolectric's shadow
 * NotificationManager. Two tests also run a worker directly: one after the program reminder is
 * scheduled, and one after a PATCH makes every weekday a workout day.
 */
package com.lorbetra.welvolor.ui.weeklygoal

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.UserNavigationData
import com.lorbetra.welvolor.ui.root.RootActivity
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The weekly goal setup, started as login starts it for a new user, and the goal reminders it schedules. */
@RunWith(RobolectricTestRunner::class)
class WeeklyGoalFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * The application context is shared by the intent builder, the WorkManager lookup and the
     * notification helper below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every test that opens the flow gets the same flags and "female"; only the account id varies.
     */
    private fun intent(account: TestProgram.Account) = Intent(context, WeeklyGoalActivity::class.java)
        .putExtra("goal_type", TypeOfReminders.SET_WEEKLY_GOAL)
        .putExtra("user_navigation_data", UserNavigationData(account.id, true, true, true, true, "female"))

    private fun open(account: TestProgram.Account): WeeklyGoalActivity = TestProgram.launch(WeeklyGoalActivity::class.java, intent(account))

    /**
     * Unique work is looked up by the worker's class name, and get() blocks until WorkManager
     * returns the states enqueued under that name.
     */
    private fun uniqueWork(type: Class<*>) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.name).get().map { it.state }

    /**
     * Returns null when nothing has been posted under the id, which the goal reminder test allows
     * for through its safe calls.
     */
    private fun notification(id: Int): Notification? = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun newUserSetsFitnessLevelGoalDaysRemindersAndTheChallenge() {
        val activity = open(TestProgram.signIn(subscribed = true))
        TestProgram.click(activity, "Beginner")
        TestProgram.click(activity, "Continue") // the recommended days, saved on the backend
        TestProgram.click(activity, "Yes, remind me")
        // Exactly one enqueued entry is expected, so a second scheduling, or a run that already
        // finished, would change the list.
        TestProgram.await("the goal reminder scheduled") { uniqueWork(ReminderNotificationsWorker::class.java) == listOf(WorkInfo.State.ENQUEUED) }
        TestProgram.click(activity, "Accept the challenge") // another language than English: the challenge, not the program
        assertEquals(RootActivity::class.java.name, TestProgram.nextScreen(activity).component!!.className)
    }

    @Test
    fun aRecreatedFlowStaysOnItsScreen() {
        // Built through a controller instead of TestProgram.launch, so the test can recreate this
        // same activity.
        val controller = Robolectric.buildActivity(WeeklyGoalActivity::class.java, intent(TestProgram.signIn(subscribed = true))).setup()
        TestProgram.click(controller.get(), "Beginner")
        // The second back stack entry shows that the first click has moved the flow on. The wait
        // makes sure that transaction ran before the recreation.
        TestProgram.await("the goal days") { controller.get().supportFragmentManager.backStackEntryCount == 2 }
        controller.recreate()
        TestProgram.idle()
        // After recreation the restored fragment manager must keep both entries, instead of the
        // flow starting again at its first screen.
        assertEquals(2, controller.get().supportFragmentManager.backStackEntryCount)
    }

    @Test
    @Config(qualifiers = "en")
    fun englishBeginnerSchedulesTheProgramReminderAndItsNotification() {
        val activity = open(TestProgram.signIn(subscribed = true))
        TestProgram.click(activity, "Beginner")
        TestProgram.click(activity, "Continue")
        TestProgram.click(activity, "Maybe later") // no weekly goal reminder
        TestProgram.await("the program") { "Beginner program" in TestProgram.texts(activity) }
        // The "later" button's text comes from resources, so it follows the locale set above.
        TestProgram.click(activity, context.getString(R.string.button_later))
        TestProgram.click(activity, "Set a reminder")
        TestProgram.await("the program reminder scheduled") {
            uniqueWork(CollectionsProgramReminderNotificationsWorker::class.java) == listOf(WorkInfo.State.ENQUEUED)
        }

        // Runs the worker at once instead of waiting for its schedule. It must succeed and post
        // under its own NOTIFICATION_ID, with the beginner program title.
        assertEquals(ListenableWorker.Result.success(), TestProgram.runWorker(CollectionsProgramReminderNotificationsWorker::class.java))
        val posted = notification(CollectionsProgramReminderNotificationsWorker.NOTIFICATION_ID)!!
        assertEquals(context.getString(R.string.notification_beginner_program_title), posted.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun goalReminderPostsOnAWorkoutDay() {
        val account = TestProgram.signIn(subscribed = true)
        // every day a workout day, as the weekly goal screen saves it
        val body = RequestBody.create(MediaType.parse("application/json"), "{\"weekly_goal_week_days\":[1,2,3,4,5,6,7]}")
        // The PATCH goes straight to the server with the account's token, bypassing the app, and
        // the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(TestProgram.server.baseUrl() + "mobile_api/v3/users/${account.id}")
            .header("Authorization", "Token ${account.token}").patch(body).build()).execute().close()

        assertEquals(ListenableWorker.Result.success(), TestProgram.runWorker(ReminderNotificationsWorker::class.java))
        val posted = notification(ReminderNotificationsWorker.NOTIFICATION_ID)
        assertNotNull(posted?.extras?.getString(Notification.EXTRA_TITLE))
        // Tapping the notification must open RootActivity; this is read from the saved intent of
        // the notification's PendingIntent.
        assertEquals(RootActivity::class.java.name, shadowOf(posted!!.contentIntent).savedIntent.component!!.className)
    }
}
