package com.lorbetra.welvolor.ui.weeklygoal

import android.content.Intent
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.UserNavigationData
import com.lorbetra.welvolor.core.TypeOfReminders
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The weekly goal setup, started as login starts it for a new user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WeeklyGoalFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun newUserSetsFitnessLevelGoalDaysAndReminders() {
        val account = TestProgram.signIn(subscribed = true)
        val intent = Intent(context, WeeklyGoalActivity::class.java)
            .putExtra("goal_type", TypeOfReminders.SET_WEEKLY_GOAL)
            .putExtra("user_navigation_data", UserNavigationData(account.id, true, true, true, true, "female"))
        val activity = TestProgram.launch(WeeklyGoalActivity::class.java, intent)
        TestProgram.show(activity)
        TestProgram.click(activity, "Beginner")
        TestProgram.idle(2000)
        TestProgram.show(activity)
        TestProgram.click(activity, "Continue")
        TestProgram.idle(2000)
        TestProgram.show(activity)
        TestProgram.click(activity, "Yes, remind me")
        TestProgram.idle(2000)
        TestProgram.show(activity)
        println(androidx.work.WorkManager.getInstance(context).getWorkInfosByTag(com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker::class.java.name).get())
    }
}
