/*
 * Answers the post-workout feedback screens as a subscribed user and polls the backend's stored
 * answers for the account. The appeal screen for workout 103 takes a thumbs-up and a hard rating,
 * and both an appeal and an intensity answer must reach the backend. The intensity screen on its
 * own, for workout 104, must then store an answer that mentions that workout.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import android.content.Intent
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import backend.StoredAnswers
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The questions after a workout: whether it appealed, and how intense it was; the answers reach the backend. */
@RunWith(RobolectricTestRunner::class)
class PostWorkoutFeedbackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun appealAndIntensityAnswersReachTheBackend() {
        val account = TestProgram.signIn(subscribed = true)
        val app = RuntimeEnvironment.getApplication()
        val appeal = TestProgram.launch(PostWorkoutAppealFeedbackActivity::class.java,
            Intent(app, PostWorkoutAppealFeedbackActivity::class.java).putExtra("workout_id", 103L))
        TestProgram.show(appeal)
        appeal.findViewById<RadioButton>(R.id.radio_button_thumbs_up).performClick()
        // The intensity choice is made on the appeal screen itself, so this one screen sends both
        // answers.
        appeal.findViewById<TextView>(R.id.hardRb).performClick()
        TestProgram.await("both answers on the backend") {
            // The stored answers are checked as text, and the check passes once both words appear
            // for this account.
            StoredAnswers.feedbacks(TestProgram.server, account.id).let { it.contains("appeal") && it.contains("intensity") }
        }

        val intensity = TestProgram.launch(PostWorkoutIntensityFeedbackActivity::class.java,
            Intent(app, PostWorkoutIntensityFeedbackActivity::class.java).putExtra("workout_id", 104L))
        TestProgram.show(intensity)
        intensity.findViewById<Button>(R.id.btn_perfect).performClick()
        TestProgram.await("the intensity answer for workout 104 on the backend") {
            // Only the workout id is checked here, not which answer was chosen.
            StoredAnswers.feedbacks(TestProgram.server, account.id).contains("104")
        }
    }
}
