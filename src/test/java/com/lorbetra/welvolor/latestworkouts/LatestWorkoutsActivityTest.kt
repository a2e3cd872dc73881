/*
 * Drives the latest-workouts screen under Robolectric against the server from TestProgram. A
 * signed-in subscriber sees the list in order, and tapping a row starts the workout detail screen
 * with that workout's id. Without any sign-in, the load fails and the screen shows the connection
 * message.
 */
package com.lorbetra.welvolor.latestworkouts

import android.content.Intent
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Latest workouts as Navigator.goToLatestWorkouts opens it: the backend's newest workouts, newest first. */
@RunWith(RobolectricTestRunner::class)
class LatestWorkoutsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property here runs its initialization once, before any test in the
            // class.
            TestProgram.server
        }
    }

    @Test
    fun showsTheNewestWorkouts() {
        TestProgram.signIn(subscribed = true)
        val latest = TestProgram.launch(LatestWorkoutsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LatestWorkoutsActivity::class.java))
        TestProgram.await("the workouts") { TestProgram.texts(latest).contains("Hip Opener") }
        TestProgram.show(latest)
        val texts = TestProgram.texts(latest)
        // indexOf on the collected texts follows screen order, so the smaller index puts Hip
        // Opener above Breathe and Relax.
        assertTrue(texts.indexOf("Hip Opener") < texts.indexOf("Breathe and Relax"))
        assertTrue(!texts.contains("Morning Flow"))
        TestProgram.row(latest.window.decorView, "Hip Opener")!!.performClick()
        val workout = TestProgram.nextScreen(latest)
        assertEquals(WorkoutDetailActivity::class.java.name, workout.component!!.className)
        // The workout id travels as the Long extra "id"; the default of -1 makes a missing extra
        // fail this check.
        assertEquals(108L, workout.getLongExtra("id", -1))
    }

    @Test
    fun withoutAnAccountTheLoadFailsWithAMessage() {
        val latest = TestProgram.launch(LatestWorkoutsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LatestWorkoutsActivity::class.java))
        // No signIn comes first here, so the request fails and the screen reports it with this
        // text.
        TestProgram.await("the error") { TestProgram.texts(latest).contains("No internet connection") }
    }
}
