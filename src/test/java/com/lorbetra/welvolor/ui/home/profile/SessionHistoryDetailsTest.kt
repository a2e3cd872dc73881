/*
 * Robolectric tests of the session history screen for the "exercise" category. Each test posts a
 * completed playback of one workout to the backend as a subscribed user, opens the history screen,
 * and waits for that workout's title to appear. The second test first changes the backend's stored
 * trailer for workout 103 so it has no portrait entry, then restores it once the test ends.
 */
package com.lorbetra.welvolor.ui.home.profile

import android.content.Intent
import backend.StoredContent
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails.SessionHistoryDetailsActivity
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionHistoryDetailsTest {

    /**
     * Reads TestProgram.server before the first test so the backend is in place; the value is
     * dropped.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun historyListsTheCompletedWorkoutsOfTheCategory() {
        val account = TestProgram.signIn(subscribed = true)
        // The playback is wrapped in a "playback" object and marks session 102, of type
        // V2::Workout, as completed.
        TestProgram.post("mobile_api/v3/playbacks", JSONObject().put("playback",
            JSONObject().put("session_id", "102").put("session_type", "V2::Workout").put("completed", true)), account.token)
        // The category extra selects which completed sessions the screen lists.
        val history = TestProgram.launch(SessionHistoryDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SessionHistoryDetailsActivity::class.java).putExtra("category", "exercise"))
        TestProgram.await("the completed workout") { "Sun Salutation" in TestProgram.texts(history) }
    }

    @Test
    fun historyListsAWorkoutWhoseTrailerHasNoPortrait() {
        val account = TestProgram.signIn(subscribed = true)
        TestProgram.post("mobile_api/v3/playbacks", JSONObject().put("playback",
            JSONObject().put("session_id", "103").put("session_type", "V2::Workout").put("completed", true)), account.token)
        // trailerWithout returns an action that puts the trailer back as it was.
        val restore = StoredContent.trailerWithout(TestProgram.server, "103", "portrait")
        try {
            val history = TestProgram.launch(SessionHistoryDetailsActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), SessionHistoryDetailsActivity::class.java).putExtra("category", "exercise"))
            TestProgram.await("the completed workout") { "Core Power" in TestProgram.texts(history) }
        } finally {
            // Restoring in finally keeps the changed trailer from reaching later tests, even when
            // the wait fails.
            restore.run()
        }
    }
}
