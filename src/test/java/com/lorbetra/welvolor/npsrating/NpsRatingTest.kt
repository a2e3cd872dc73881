/*
 * Drives both NPS survey screens against the server. NPSFeatureActivity has separate continue and
 * send buttons. NPSActivity uses one send button, first for the score and then for the feedback.
 * Each test rates 10 with a synthetic tap and reads what was stored through StoredAnswers.nps. One
 * test presses back right after sending and counts how many times the feedback arrived.
 */
package com.lorbetra.welvolor.npsrating

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.StoredAnswers
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.trafi.ratingseekbar.RatingSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The NPS survey, in the player's variant and the older one: the score and the written feedback reach the backend. */
@RunWith(RobolectricTestRunner::class)
class NpsRatingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /** A tap on the bar's last mark (score 10). */
    private fun rateTen(bar: RatingSeekBar) {
        // Both events share one timestamp, as the down and up of a single tap.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // x at width - 1 is the bar's last pixel, the top of the scale; y is its vertical
            // middle; meta state 0.
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, bar.width - 1f, bar.height / 2f, 0))
        }
    }

    @Test
    fun featureSurveySendsScoreAndFeedback() {
        TestProgram.signIn(subscribed = true)
        val screen = TestProgram.launch(NPSFeatureActivity::class.java)
        TestProgram.show(screen)
        assertFalse(screen.findViewById<TextView>(R.id.npsContinueBtn).isEnabled) // no score yet
        rateTen(screen.findViewById(R.id.npsBar))
        screen.findViewById<TextView>(R.id.npsContinueBtn).performClick()
        screen.findViewById<EditText>(R.id.feedback).setText("speed feature is great")
        screen.findViewById<TextView>(R.id.npsSendBtn).performClick()
        TestProgram.await("the NPS answer on the backend") { "speed feature is great" in StoredAnswers.nps(TestProgram.server) }
        // After the answer is sent, the screen finishes.
        TestProgram.await("the survey closed") { screen.isFinishing }
    }

    @Test
    fun featureSurveyClosedWhileSendingSubmitsOnce() {
        TestProgram.signIn(subscribed = true)
        val screen = TestProgram.launch(NPSFeatureActivity::class.java)
        rateTen(screen.findViewById(R.id.npsBar))
        screen.findViewById<TextView>(R.id.npsContinueBtn).performClick()
        screen.findViewById<EditText>(R.id.feedback).setText("closed while sending")
        screen.findViewById<TextView>(R.id.npsSendBtn).performClick()
        // Back is pressed straight after send, while the request may still be in flight.
        screen.onBackPressed()
        TestProgram.await("the NPS answer on the backend") { "closed while sending" in StoredAnswers.nps(TestProgram.server) }
        // An extra second of idling lets any repeated submission arrive before the count.
        TestProgram.idle(1000)
        // Counts occurrences of the feedback text in the stored answers; exactly 1 means closing
        // did not send it again.
        assertEquals(1, Regex("closed while sending").findAll(StoredAnswers.nps(TestProgram.server)).count())
    }

    @Test
    fun surveySendsScoreThenFeedback() {
        TestProgram.signIn(subscribed = true)
        val screen = TestProgram.launch(NPSActivity::class.java)
        TestProgram.show(screen)
        assertFalse(screen.findViewById<Button>(R.id.button_nps_send).isEnabled) // no score yet
        rateTen(screen.findViewById(R.id.nps_bar))
        screen.findViewById<Button>(R.id.button_nps_send).performClick()
        screen.findViewById<EditText>(R.id.feedback).setText("more yoga please")
        screen.findViewById<Button>(R.id.button_nps_send).performClick()
        TestProgram.await("the NPS answer on the backend") { "more yoga please" in StoredAnswers.nps(TestProgram.server) }
        // The score of 10 is stored along with the feedback.
        assertTrue(StoredAnswers.nps(TestProgram.server).contains("10"))
        // The screen then moves to its thank-you step, found by the nps_thanks string.
        TestProgram.await("the thank-you step") { screen.getString(R.string.nps_thanks) in TestProgram.texts(screen) }
    }
}
