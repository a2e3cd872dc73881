/*
 * Walks the screens that follow a finished workout: the streak screens, the week's progress and
 * what each of them starts next. Tests that need a completed workout first post a playback for
 * session 101 to the test backend with the signed-in account's token. Which screen follows
 * Continue is decided by two remote config switches. Tests that turn them on reset them in a
 * finally block, and the tests that leave them off expect the sales page instead. One test swaps
 * in a recording Tracker to catch the share event, and another turns animator durations to zero
 * around a pulsing button.
 */
package com.lorbetra.welvolor.ui.workouts.streak

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import android.widget.TextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackActivity
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity
import com.lorbetra.welvolor.workout.WorkoutState
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.analytics.multitracker.Tracker
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** The screens after a finished workout: the streak, the week's progress, then the feedback question or the sales page. */
@RunWith(RobolectricTestRunner::class)
class PostWorkoutScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The hook only reads this property, so its initialisation runs once before any test
            // in the class.
            TestProgram.server
        }
    }

    @Test
    fun streakLeadsToTheFeedbackQuestion() {
        val account = TestProgram.signIn(subscribed = true)
        // A completed playback at full progress is recorded for session 101 before the streak
        // screen loads, so the backend has a finished workout to count.
        TestProgram.post("mobile_api/v3/playbacks",
            JSONObject().put("session_id", "101").put("completed", true).put("progress", 1.0), account.token)
        val intent = WorkoutStreakActivity.getIntent(RuntimeEnvironment.getApplication(),
            WorkoutState(101L, "Morning Flow", "", 10L))
        val streak = TestProgram.launch(WorkoutStreakActivity::class.java, intent)
        TestProgram.show(streak)
        TestProgram.idle()
        // The next screen must be the appeal feedback question, carrying the same workout id, 101.
        streak.findViewById<View>(R.id.btn_next).performClick()
        val next = TestProgram.nextScreen(streak)
        assertEquals(PostWorkoutAppealFeedbackActivity::class.java.name, next.component!!.className)
        assertEquals(101L, next.getLongExtra("workout_id", -1))
    }

    @Test
    fun streakShareIsLoggedWithTheAppItWentTo() {
        TestProgram.signIn(subscribed = true)
        val state = WorkoutState(101L, "Morning Flow", "", 10L)
        val streak = TestProgram.launch(WorkoutStreakActivity::class.java,
            WorkoutStreakActivity.getIntent(RuntimeEnvironment.getApplication(), state))
        val shares = mutableListOf<Any?>()
        // The dynamic proxy records the first argument of each logShare call. isLogging answers
        // true so that the tracker is used at all. equals compares by identity and hashCode is
        // constant, so the proxy can be held and compared like a plain object. Every other method
        // returns null, which is only valid for methods without a primitive return.
        MultiTracker.add(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Tracker::class.java)) { proxy, method, args ->
            when (method.name) {
                "isLogging" -> true
                "equals" -> proxy === args[0]
                "hashCode" -> 0
                else -> null.also { if (method.name == "logShare") shares += args[0] }
            }
        } as Tracker)
        // FileProvider keeps its roots for the process; each test has an app data folder of its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        // The share is started through the presenter directly rather than through a view, which
        // leaves the chooser intent as the next started activity.
        streak.presenter.shareWorkout(true, "more", state)
        // the chooser hands the chosen app to the share receiver
        shadowOf(streak).nextStartedActivity.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!
            .sendIntent(streak, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(streak.packageName, "ShareTarget")), null, null)
        TestProgram.idle()
        // Exactly one share event must be logged, with "workout_detail_share" as its first
        // argument.
        assertEquals(listOf("workout_detail_share"), shares)
    }

    @Test
    fun firstWorkoutOfTheDayShowsItsMinutesThenTheStreakAndContinues() {
        val account = TestProgram.signIn(subscribed = true)
        // The same completed playback as above is posted; the current and longest streak are then
        // expected to read "1 day".
        TestProgram.post("mobile_api/v3/playbacks",
            JSONObject().put("session_id", "101").put("completed", true).put("progress", 1.0), account.token)
        // The 30 given as the state's last value is what the screen is expected to show as "30
        // min".
        val intent = WorkoutStreakFirstOfDayActivity.getIntent(RuntimeEnvironment.getApplication(),
            WorkoutState(101L, "Morning Flow", "", 30L))
        // Its button pulses for as long as it shows: with animations off, as UI tests run on a device, the looper comes to rest.
        val durationScale = ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType)
        // setDurationScale is a static method reached by reflection, so setting it to 0 affects
        // every animator in the process until it is put back below.
        durationScale.invoke(null, 0f)
        try {
            val streak = TestProgram.launch(WorkoutStreakFirstOfDayActivity::class.java, intent)
            val looper = shadowOf(Looper.getMainLooper())
            looper.idleFor(Duration.ofSeconds(1)) // the values slide in after 350 ms
            // 30 minutes at 6.67 kcal a minute
            assertTrue(TestProgram.texts(streak).containsAll(listOf("30 min", "200 kcal")))
            streak.findViewById<View>(R.id.rltv_collect_green_dot).performClick()
            looper.idleFor(Duration.ofSeconds(1)) // the calendar follows 400 ms after the tap
            // The streak values come from the backend, so they are polled rather than read once
            // after the clock advance.
            TestProgram.await("the streak") {
                streak.findViewById<TextView>(R.id.currentStreakDays).text.toString() == "1 day" &&
                    streak.findViewById<TextView>(R.id.longestStreakDays).text.toString() == "1 day"
            }
            TestProgram.show(streak)
            TestProgram.click(streak, "Continue")
            val next = TestProgram.nextScreen(streak)
            assertEquals(PostWorkoutProgressActivity::class.java.name, next.component!!.className)
            assertEquals(101L, next.getLongExtra(PostWorkoutProgressActivity.WORKOUT_ID_KEY, -1))
            // The screen is expected to finish itself once it has started the progress screen.
            assertTrue(streak.isFinishing)
        } finally {
            // The scale is restored in finally, so a failed assertion does not leave later tests
            // running with animations off.
            durationScale.invoke(null, 1f)
        }
    }

    @Test
    fun laterWorkoutOfTheDayShowsTheWeekAndContinues() {
        TestProgram.signIn(subscribed = true)
        // This screen takes only a workout id, 102, rather than a whole workout state.
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutStreakOtherOfDayActivity::class.java)
            .putExtra("workout_id", 102L)
        val streak = TestProgram.launch(WorkoutStreakOtherOfDayActivity::class.java, intent)
        TestProgram.idle(500)
        TestProgram.show(streak)
        // With the feedback questions switched off and no purchase made here, the sales page follows.
        streak.findViewById<MaterialButton>(R.id.workout_streak_continue_btn).performClick()
        // The sales page is a dialog fragment, so it is found among the activity's fragments and
        // not as a started activity.
        TestProgram.await("the sales page") { streak.supportFragmentManager.fragments.any { it is SalesPageDialogFragment } }
    }

    @Test
    fun laterWorkoutOfTheDayLeadsToTheIntensityQuestionWhenOnlyThatOneIsOn() {
        TestProgram.signIn(subscribed = true)
        // With both switches on, only the intensity question is expected, as the test name says,
        // and not the appeal question.
        FirebaseRemoteConfig.setTestValue("post_workout_feedback_enabled", "true")
        FirebaseRemoteConfig.setTestValue("post_workout_intensity_feedback_enabled", "true")
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutStreakOtherOfDayActivity::class.java)
                .putExtra("workout_id", 102L)
            val streak = TestProgram.launch(WorkoutStreakOtherOfDayActivity::class.java, intent)
            TestProgram.idle(500)
            streak.findViewById<MaterialButton>(R.id.workout_streak_continue_btn).performClick()
            val next = TestProgram.nextScreen(streak)
            assertEquals(PostWorkoutIntensityFeedbackActivity::class.java.name, next.component!!.className)
            assertEquals(102L, next.getLongExtra("workout_id", -1))
        } finally {
            // Both switches are reset to null even if an assertion fails, so the tests that expect
            // the sales page are not affected.
            FirebaseRemoteConfig.setTestValue("post_workout_feedback_enabled", null)
            FirebaseRemoteConfig.setTestValue("post_workout_intensity_feedback_enabled", null)
        }
    }

    @Test
    fun progressLeadsToTheIntensityQuestionWhenOnlyThatOneIsOn() {
        TestProgram.signIn(subscribed = true)
        FirebaseRemoteConfig.setTestValue("post_workout_feedback_enabled", "true")
        FirebaseRemoteConfig.setTestValue("post_workout_intensity_feedback_enabled", "true")
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), PostWorkoutProgressActivity::class.java)
                .putExtra(PostWorkoutProgressActivity.WORKOUT_ID_KEY, 101L)
            val progress = TestProgram.launch(PostWorkoutProgressActivity::class.java, intent)
            // The progress screen's content becomes visible only after its data arrives, so the
            // container's visibility is polled.
            TestProgram.await("the week's progress") {
                progress.findViewById<View>(R.id.postWorkoutContentContainer).visibility == View.VISIBLE
            }
            progress.findViewById<MaterialButton>(R.id.postWorkoutProgressContinueBTN).performClick()
            val next = TestProgram.nextScreen(progress)
            // The intensity question must carry the same workout id that the progress screen was
            // given.
            assertEquals(PostWorkoutIntensityFeedbackActivity::class.java.name, next.component!!.className)
            assertEquals(101L, next.getLongExtra("workout_id", -1))
        } finally {
            FirebaseRemoteConfig.setTestValue("post_workout_feedback_enabled", null)
            FirebaseRemoteConfig.setTestValue("post_workout_intensity_feedback_enabled", null)
        }
    }

    @Test
    fun progressShowsTheWeekThenContinues() {
        // Unlike the test before it, this one posts a completed playback and leaves both switches
        // off, so Continue ends on the sales page.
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
        TestProgram.await("the sales page") { progress.supportFragmentManager.fragments.any { it is SalesPageDialogFragment } }
    }
}
