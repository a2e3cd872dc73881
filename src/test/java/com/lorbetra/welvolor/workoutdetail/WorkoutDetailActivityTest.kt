/*
 * Opens a workout's detail screen by id, waits until the backend's title for it is shown, then
 * taps start. The test expects the player screen to be started with the same workout inside a
 * nested bundle.
 */
package com.lorbetra.welvolor.workoutdetail

import android.content.Intent
import com.google.android.material.button.MaterialButton
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.player.WorkoutPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkoutDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The hook only reads this property, so its initialisation runs once before the test.
            TestProgram.server
        }
    }

    @Test
    fun showsTheWorkoutFromTheBackendAndPlaysIt() {
        TestProgram.signIn(subscribed = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutDetailActivity::class.java).putExtra("id", 101L)
        val screen = TestProgram.launch(WorkoutDetailActivity::class.java, intent)
        // The title comes from the backend, so the screen's texts are polled until "Morning Flow"
        // appears.
        TestProgram.await("the workout's title") { "Morning Flow" in TestProgram.texts(screen) }
        TestProgram.show(screen)

        screen.findViewById<MaterialButton>(R.id.workoutDetailBottomSheetStartWorkoutBTN).performClick()
        val player = TestProgram.nextScreen(screen)
        assertEquals(WorkoutPlayerActivity::class.java.name, player.component!!.className)
        // The workout is nested: the intent holds the bundle "workoutBundle", and that bundle
        // holds the parcelable "selected_workout".
        val workout = player.getBundleExtra("workoutBundle")!!.getParcelable<WorkoutForPlayer>("selected_workout")!!
        assertEquals(101L, workout.id)
        // The workout's text form must contain "workout-101"; it is also passed as the assertion
        // message, so a failure prints it.
        assertTrue(workout.toString(), workout.toString().contains("workout-101"))
    }
}
