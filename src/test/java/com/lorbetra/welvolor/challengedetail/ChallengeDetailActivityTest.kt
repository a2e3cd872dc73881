/*
 * Opens ChallengeDetailActivity with the extras it reads, waits until the challenge's text has
 * loaded, and checks that its accept button starts the challenge. Joining is checked twice. On the
 * open screen the button disappears, and a second, newly opened screen must also start with the
 * button hidden, which holds only if the backend kept the join.
 */
package com.lorbetra.welvolor.challengedetail

import android.content.Intent
import android.view.View
import android.widget.Button
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older challenge screen (no caller), opened with the extras its companion names: its days, and joining it. */
@RunWith(RobolectricTestRunner::class)
class ChallengeDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Challenge 501 on page 6, at day 0, not yet completed and not opened from onboarding.
     */
    private fun open() = TestProgram.launch(ChallengeDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ChallengeDetailActivity::class.java)
            .putExtra("ID", 501L).putExtra("SANDWICHPAGE_ID", 6L).putExtra("DAY", 0)
            .putExtra("IS_COMPLETED", false).putExtra("from_onboarding", false)).also {
        // Waits until both the challenge's description and its workout title are on screen, so
        // every caller gets a loaded screen.
        TestProgram.await("the challenge") { TestProgram.texts(it).containsAll(listOf("7 Day Kickstart gathers sessions for one workout a day for a week.", "Morning Flow")) }
    }

    @Test
    fun showsTheChallengeAndJoiningItReachesTheBackend() {
        // Signs in as a subscriber before the screen opens.
        TestProgram.signIn(subscribed = true)
        val challenge = open()
        TestProgram.show(challenge)
        val accept = challenge.findViewById<Button>(R.id.challengeAcceptBtn)
        // Before joining, the accept button must be visible.
        assertEquals(View.VISIBLE, accept.visibility)

        accept.performClick()
        TestProgram.await("the accepted challenge shown as started") { accept.visibility == View.GONE }
        // Re-opening loads the challenge anew, so a hidden button here reflects the backend's
        // state, not the first screen's views.
        TestProgram.await("the challenge under way on the backend") {
            open().findViewById<Button>(R.id.challengeAcceptBtn).visibility == View.GONE
        }
    }
}
