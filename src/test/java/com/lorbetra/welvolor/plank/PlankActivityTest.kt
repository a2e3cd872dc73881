/*
 * Exercises the plank screen against the backend. A subscribed account starts with an empty
 * history. A timed plank (start, 1200 ms of idle time, stop) must be saved and must make the chart
 * visible on a fresh launch. A screen reopened with one stored plank must then save a second one,
 * which the GraphQL plankHistory query confirms.
 */
package com.lorbetra.welvolor.plank

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlankActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun aTimedPlankIsSavedAndShownInTheHistory() {
        val account = TestProgram.signIn(subscribed = true)
        val plank = TestProgram.launch(PlankActivity::class.java)
        TestProgram.await("the empty history from the backend") {
            plank.findViewById<View>(R.id.empty_history_text).visibility == View.VISIBLE
        }
        TestProgram.show(plank)
        val start = plank.findViewById<Button>(R.id.button_start)
        start.performClick()
        // Lets 1200 ms pass between start and stop so the plank has a duration before it is saved.
        TestProgram.idle(1200)
        start.performClick()

        TestProgram.await("the plank saved on the backend and charted") {
            // A new screen is launched on each try because the first one loaded its history before
            // the plank existed. The 300 ms idle lets the new screen load before its chart
            // visibility is read.
            TestProgram.launch(PlankActivity::class.java).let {
                TestProgram.idle(300)
                it.findViewById<View>(R.id.chart).visibility == View.VISIBLE
            }
        }

        // opened again with one plank stored (its history may come before the chart's first layout), it stores the next one
        val again = Robolectric.buildActivity(PlankActivity::class.java).create().get()
        TestProgram.await("the history shown") { again.findViewById<TextView>(R.id.date_week).text.isNotEmpty() }
        again.findViewById<Button>(R.id.button_start).apply { performClick(); TestProgram.idle(1200); performClick() }
        val history = JSONObject().put("operationName", "PlankInfo").put("query", "query PlankInfo { plankHistory { id } }")
        TestProgram.await("the second plank on the backend") {
            // This counts every plank of the account, so exactly 2 means the reopened screen added
            // one rather than replacing the first.
            TestProgram.post("graphql", history, account.token).getJSONObject("data").getJSONArray("plankHistory").length() == 2
        }
    }
}
