package com.lorbetra.welvolor.ui.workouts.streak

import android.view.View
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity
import com.lorbetra.welvolor.workout.WorkoutState
import android.content.Intent
import com.google.android.material.button.MaterialButton
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens after a finished workout: the streak from the user's playbacks, the week's progress, then the feedback question. */
@RunWith(RobolectricTestRunner::class)
class PostWorkoutScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheStreakAndAsksForFeedback() {
        val account = TestProgram.signIn(subscribed = true)
        TestProgram.post("mobile_api/v3/playbacks",
            JSONObject().put("session_id", "101").put("completed", true).put("progress", 1.0), account.token)
        val intent = WorkoutStreakActivity.getIntent(RuntimeEnvironment.getApplication(),
            WorkoutState(101L, "Morning Flow", "", 10L))
        val streak = TestProgram.launch(WorkoutStreakActivity::class.java, intent)
        TestProgram.await("today's workout counted in the streaks") { streak.dataCalendar.maximumStreak == 1 }
        TestProgram.show(streak)
        streak.findViewById<View>(R.id.next_btn).performClick()
        val next = TestProgram.nextScreen(streak)
        assertEquals(PostWorkoutAppealFeedbackActivity::class.java.name, next.component!!.className)
        assertEquals(101L, next.getLongExtra("workout_id", -1))
    }

    @Test
    fun laterWorkoutOfTheDayShowsTheWeekAndContinues() {
        TestProgram.signIn(subscribed = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutStreakOtherOfDayActivity::class.java)
            .putExtra("workout_id", 102L)
        val streak = TestProgram.launch(WorkoutStreakOtherOfDayActivity::class.java, intent)
        TestProgram.idle(500)
        TestProgram.show(streak)
        // A subscriber with the feedback questions switched off is done here.
        streak.findViewById<MaterialButton>(R.id.workout_streak_continue_btn).performClick()
        assertTrue(streak.isFinishing)
    }

    @Test
    fun progressShowsTheWeekThenContinues() {
        val account = TestProgram.signIn(subscribed = true)
        TestProgram.post("mobile_api/v3/playbacks",
            JSONObject().put("session_id", "101").put("completed", true).put("progress", 1.0), account.token)
        val intent = Intent(RuntimeEnvironment.getApplication(), PostWorkoutProgressActivity::class.java)
            .putExtra(PostWorkoutProgressActivity.WORKOUT_ID_KEY, 101L)
        val progress = TestProgram.launch(PostWorkoutProgressActivity::class.java, intent)
        TestProgram.await("the week's progress") {
            progress.findViewById<View>(R.id.postWorkoutContentContainer).visibility == View.VISIBLE
        }
        TestProgram.show(progress)
        progress.findViewById<MaterialButton>(R.id.postWorkoutProgressContinueBTN).performClick()
        assertTrue(progress.isFinishing)
    }
}
