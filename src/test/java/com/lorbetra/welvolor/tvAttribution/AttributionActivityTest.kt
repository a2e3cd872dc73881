/*
 * Signs in, opens AttributionActivity, taps the first channel in its question list and continues.
 * The screen must then open RootActivity, and the chosen channel must appear as survey_answer on
 * the account read back from the backend.
 */
package com.lorbetra.welvolor.tvAttribution

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.root.RootActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun chosenChannelIsSavedOnTheAccountThenHome() {
        val account = TestProgram.signIn()
        val attribution = TestProgram.launch(AttributionActivity::class.java)
        TestProgram.show(attribution)
        val questions = attribution.findViewById<RecyclerView>(R.id.rv_questions)
        // The last option is always "other"; the first is one of the shuffled channels.
        val first = questions.findViewHolderForAdapterPosition(0) as tvQuestionViewHolder
        first.tvArea.performClick()
        // The channel is read from the screen after the tap, because the shuffled order means it
        // cannot be known in advance.
        val channel = attribution.selectedItem!!
        attribution.findViewById<Button>(R.id.button_tv_continue).performClick()
        assertEquals(RootActivity::class.java.name, TestProgram.nextScreen(attribution).component!!.className)
        TestProgram.await("the answer on the account") {
            // The answer may be saved after the next screen has started, so the account is polled
            // until survey_answer matches.
            JSONObject(TestProgram.get("mobile_api/v3/users/1", account.token)).optString("survey_answer") == channel
        }
    }
}
