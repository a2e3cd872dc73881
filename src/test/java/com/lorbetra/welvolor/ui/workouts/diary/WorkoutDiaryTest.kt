/*
 * Runs the diary flow end to end under Robolectric. The feelings screen opens on a finished
 * workout's state, and a tap on the first feeling starts the note screen. Saving the note then
 * starts the workout list, and each step is checked by the class name of the intent that was
 * started.
 */
package com.lorbetra.welvolor.ui.workouts.diary

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity
import com.lorbetra.welvolor.workout.WorkoutState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The workout diary: a feeling picked, a note written, then the workout list. */
@RunWith(RobolectricTestRunner::class)
class WorkoutDiaryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The hook only reads this property, so whatever its initialisation does happens once,
            // before any test in the class.
            TestProgram.server
        }
    }

    @Test
    fun aFeelingAndANoteLeadToTheWorkoutList() {
        TestProgram.signIn(subscribed = true)
        val app = RuntimeEnvironment.getApplication()
        // The state travels under the key "extra_workout_state".
        val diary = TestProgram.launch(WorkoutDiaryActivity::class.java, Intent(app, WorkoutDiaryActivity::class.java)
            .putExtra("extra_workout_state", WorkoutState(101L, "Morning Flow", "", 10L)))
        val emojis = diary.findViewById<RecyclerView>(R.id.recyclerView)
        // The feelings load after launch, so the list is polled until it has a row; tapping before
        // then would find no child at index 0.
        TestProgram.await("the feelings shown") { emojis.childCount > 0 }
        emojis.getChildAt(0).findViewById<View>(R.id.image).performClick()
        val write = TestProgram.nextScreen(diary)
        assertEquals(WorkoutDiaryWriteActivity::class.java.name, write.component!!.className)

        // Launching with the very intent the diary started hands the note screen the extras the
        // diary put on it.
        val note = TestProgram.launch(WorkoutDiaryWriteActivity::class.java, write)
        note.findViewById<EditText>(R.id.text_diary).setText("felt strong")
        TestProgram.idle()
        note.findViewById<View>(R.id.diary_save).performClick()
        assertEquals(WorkoutListActivity::class.java.name, TestProgram.nextScreen(note).component!!.className)
    }
}
