/*
 * Robolectric test that posts a completed playback to the backend for a signed-in, subscribed
 * account, then opens the workout history screen and waits until that workout's title is listed.
 */
package com.lorbetra.welvolor.workoutshistory

import com.lorbetra.welvolor.TestProgram
import org.json.JSONObject
import com.squareup.picasso.PicassoProvider
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MdWorkoutsHistoryActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /** A device creates the manifest's providers at start; Robolectric only on first use: Picasso's context. */
    @Before
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @Test
    fun listsTheCompletedWorkoutsFromTheBackend() {
        val account = TestProgram.signIn(subscribed = true)
        // Posted with the account's token, so the history of this same account lists session 103
        // as completed.
        TestProgram.post("mobile_api/v3/playbacks",
            JSONObject().put("session_id", "103").put("completed", true).put("progress", 1.0), account.token)
        val history = TestProgram.launch(MdWorkoutsHistoryActivity::class.java)
        TestProgram.await("the completed workout listed") { "Core Power" in TestProgram.texts(history) }
        TestProgram.show(history)
    }
}
