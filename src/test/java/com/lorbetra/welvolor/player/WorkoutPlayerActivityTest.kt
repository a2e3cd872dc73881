/*
 * Runs WorkoutPlayerActivity for a signed-in, subscribed account with one workout whose single
 * part lasts one second, streamed from the test backend. It checks the loaded URL and title.
 * Playing to the end must open the first-of-day streak screen and put the workout in the history.
 * A later workout of the day must open the other-of-day screen with its figures. The speed
 * screen's result must set the player's speed, and a binge must hand the next workout to a new
 * player with updated counts. Time passes by idling the main looper in steps.
 */
package com.lorbetra.welvolor.player

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.slider.Slider
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.BingeWorkoutData
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutPart
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity
import com.lorbetra.welvolor.workout.WorkoutState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkoutPlayerActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * This is used as both stream URLs of the workout below, and the player must load exactly this
     * as its current media item.
     */
    private val url get() = TestProgram.server.baseUrl() + "media/workout-101.m3u8"

    /** The player of a one-second workout (a one-minute one by its length): the first second watched is the whole of it. */
    private val workout = WorkoutForPlayer("Morning Flow", 101L, url, url, "", "", 1, false, null, listOf("301"),
        listOf(WorkoutPart("Workout", 0, 1000)), freeWorkout = true)

    /**
     * Hands in the workout inside a bundle and adds the previous binge data, which defaults to
     * BingeWorkoutData.default().
     */
    private fun launchPlayer(binge: BingeWorkoutData = BingeWorkoutData.default()): WorkoutPlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutPlayerActivity::class.java)
            .putExtra("workoutBundle", Bundle().apply { putParcelable("selected_workout", workout) })
            .putExtra("PREVIOUS_BINGE_DATA", binge)
        return TestProgram.launch(WorkoutPlayerActivity::class.java, intent)
    }

    /** Playing time passes until the workout ends; the screen that the player goes on to. */
    private fun playToTheEnd(player: WorkoutPlayerActivity): Intent {
        var next: Intent? = null
        // Each try advances the main looper's clock by 200 ms, so the one-second part takes
        // several tries. The first activity the player starts is taken as the screen it goes on
        // to.
        TestProgram.await("the workout played to its end") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            next = shadowOf(player).nextStartedActivity
            next != null
        }
        return next!!
    }

    @Test
    fun playsTheWorkoutAndPostsItsPlaybackWhenFinished() {
        val account = TestProgram.signIn(subscribed = true)
        val player = launchPlayer()
        assertTrue("Morning Flow" in TestProgram.texts(player))
        // This is the player behind the PlayerView, and its current media item must be the
        // workout's URL.
        val exo = player.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals(url, exo.currentMediaItem!!.localConfiguration!!.uri.toString())

        // the day's first workout ends on its own completion screen
        val next = playToTheEnd(player)
        assertEquals(WorkoutStreakFirstOfDayActivity::class.java.name, next.component?.className)
        // The completion screen must receive a workout state for workout 101, the one that was
        // played.
        assertEquals(101L, next.getParcelableExtra<WorkoutState>("extra_workout_state")!!.workoutId)
        // The history is fetched by the account's own id and must list the workout by its title.
        TestProgram.await("the completed workout in the history") {
            TestProgram.get("mobile_api/v3/users/${account.id}/workouts_history", account.token).contains("Morning Flow")
        }
    }

    @Test
    fun aLaterWorkoutOfTheDayEndsOnItsScreenWithTheWorkoutsFigures() {
        val account = TestProgram.signIn(subscribed = true)
        // Posts a completed playback for session 102 first, so the account already has a finished
        // workout before this one plays.
        TestProgram.post("mobile_api/v3/playbacks",
            JSONObject().put("session_id", "102").put("completed", true).put("progress", 1.0), account.token)
        val player = launchPlayer()
        player.keyValueStorage.putBoolean("do_trained_today", true) // as the day's first completion screen left it
        val next = playToTheEnd(player)
        assertEquals(WorkoutStreakOtherOfDayActivity::class.java.name, next.component?.className)
        // The id is read with -1 as the default, so a missing extra fails this check.
        assertEquals(101L, next.getLongExtra(WorkoutStreakOtherOfDayActivity.WORKOUT_ID, -1))
        val streak = TestProgram.launch(WorkoutStreakOtherOfDayActivity::class.java, next)
        // one active day this week; this one workout of one minute, at 6.67 kcal a minute
        TestProgram.await("the figures") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Only the first four texts on the screen, in order, are compared. Each try idles 100
            // ms until they match.
            TestProgram.texts(streak).take(4) == listOf("1", "1", "1 min", "6 kcal")
        }
    }

    @Test
    fun playsAtTheSpeedChosenOnTheSpeedScreen() {
        TestProgram.signIn(subscribed = true)
        val player = launchPlayer()
        // Tapping the speed control starts the speed screen for a result. The test launches that
        // screen with the same intent, sets the slider, closes it, and passes its result code and
        // data back to the player by hand.
        player.findViewById<View>(R.id.exo_speed_container).performClick()
        val request = shadowOf(player).nextStartedActivityForResult
        val settings = TestProgram.launch(PlaybackSpeedSettingsActivity::class.java, request.intent)
        settings.findViewById<Slider>(R.id.speed_slider).value = 1.5f
        settings.findViewById<View>(R.id.playback_speed_close_btn).performClick()
        shadowOf(player).receiveResult(request.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        // A delta of 0 means the speed must be exactly 1.5.
        assertEquals(1.5f, player.findViewById<PlayerView>(R.id.player_view).player!!.playbackParameters.speed, 0f)
    }

    @Test
    fun aBingeHandsOnTheWorkoutsPlayedInARow() {
        TestProgram.signIn(subscribed = true)
        // The binge starts with the previous data (1, 20). After one more workout, both figures
        // must go up by one, to (2, 21).
        val player = launchPlayer(BingeWorkoutData(1, 20))
        // Calls the presenter directly instead of the binge UI, picking workout 102 to follow the
        // current one with no extra data.
        player.presenter.onBingeSelected(workout, workout.copy(id = 102L, title = "Core Power"), emptyMap())
        val next = shadowOf(player).nextStartedActivity
        assertEquals(WorkoutPlayerActivity::class.java.name, next.component?.className)
        assertEquals(BingeWorkoutData(2, 21), next.getParcelableExtra<BingeWorkoutData>("PREVIOUS_BINGE_DATA"))
    }
}
