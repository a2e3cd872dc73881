/*
 * Plays a one-part workout in the new player, advancing Robolectric's main looper in 200 ms steps
 * inside each await. The sound logo plays first, then the workout's URL. At the part's end the
 * binge dialog lists two workouts. Pressing complete leads to a playback marked completed on the
 * server for the account.
 */
package com.lorbetra.welvolor.newplayer

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.exoplayer2.ui.PlayerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutPart
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewWorkoutPlayerActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun playsTheSoundLogoThenTheWorkoutAndPostsItsPlayback() {
        val account = TestProgram.signIn(subscribed = true)
        // The media URL is on the same server, under a path for workout 101.
        val url = TestProgram.server.baseUrl() + "media/workout-101.m3u8"
        // A workout of one one-second part.
        val workout = WorkoutForPlayer("Morning Flow", 101L, url, url, "", "", 1, false, null, listOf("301"),
            listOf(WorkoutPart("Workout", 0, 1000)), freeWorkout = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), NewWorkoutPlayerActivity::class.java)
            .putExtra("workoutBundle", Bundle().apply { putParcelable("selected_workout", workout) })
        val player = TestProgram.launch(NewWorkoutPlayerActivity::class.java, intent)
        TestProgram.show(player)
        // The ExoPlayer is reached through the layout's PlayerView.
        val exo = player.findViewById<PlayerView>(R.id.player_view).player!!
        // Before any time is advanced, the current item is the sound logo asset, not the workout.
        assertEquals(NewWorkoutPlayerActivity.SOUND_LOGO_ASSET, exo.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Playing time passes: the sound logo ends, then the workout plays to its end.
        TestProgram.await("the workout playing") {
            // Player events on the main looper run only as its clock is advanced; each poll moves
            // it 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // A null uri turns into the text "null", which never equals url, so polling goes on.
            exo.currentMediaItem?.localConfiguration?.uri.toString() == url
        }
        // At the Workout part's end the binge dialog offers the backend's two binge workouts; completing ends the workout.
        TestProgram.await("the binge dialog") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            TestProgram.texts(player).containsAll(listOf("Sun Salutation", "Core Power"))
        }
        TestProgram.click(player, player.getString(R.string.a_binge_CompleteWorkout))
        TestProgram.await("the completed playback on the backend") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The completed flag is looked for in the raw JSON of the account's playbacks.
            TestProgram.get("mobile_api/v3/users/${account.id}/playbacks", account.token).contains("\"completed\":true")
        }
    }
}
