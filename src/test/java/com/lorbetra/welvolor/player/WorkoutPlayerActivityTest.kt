package com.lorbetra.welvolor.player

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.exoplayer2.ui.PlayerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutPart
import com.lorbetra.welvolor.ui.workouts.streak.WorkoutStreakActivity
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

    @Test
    fun playsTheWorkoutAndPostsItsPlaybackWhenFinished() {
        var next: Intent? = null
        val account = TestProgram.signIn(subscribed = true)
        val url = TestProgram.server.baseUrl() + "media/workout-101.m3u8"
        // A one-second workout: the first second watched is the whole of it.
        val workout = WorkoutForPlayer("Morning Flow", 101L, url, url, "", "", 1, false, null, listOf("301"),
            listOf(WorkoutPart("Workout", 0, 1000)), freeWorkout = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutPlayerActivity::class.java)
            .putExtra("workoutBundle", Bundle().apply { putParcelable("selected_workout", workout) })
        val player = TestProgram.launch(WorkoutPlayerActivity::class.java, intent)
        assertTrue("Morning Flow" in TestProgram.texts(player))
        val exo = player.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals(url, exo.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Playing time passes until the workout ends.
        TestProgram.await("the workout played to its end") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            next = shadowOf(player).nextStartedActivity
            next != null
        }
        assertEquals(WorkoutStreakActivity::class.java.name, next?.component?.className)
        TestProgram.await("the completed workout in the history") {
            TestProgram.get("mobile_api/v3/users/${account.id}/workouts_history", account.token).contains("Morning Flow")
        }
    }
}
