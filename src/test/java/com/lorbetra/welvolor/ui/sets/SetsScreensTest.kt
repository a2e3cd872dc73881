/*
 * Drives the sets list and the set player through TestProgram. A subscriber clicks the pro
 * "Strength set" row, and the player screen loads that set. An unsubscribed user sees the same row
 * locked, and the click starts some other screen. Each test signs in first, then launches the
 * pager, then reads the intent the click started. The first test relaunches the player with that
 * very intent, so the player works only from what the list sent.
 */
package com.lorbetra.welvolor.ui.sets

import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.sets.pager.SetsPagerActivity
import com.lorbetra.welvolor.ui.sets.player.SetPlayerActivity
import android.view.View
import com.lorbetra.welvolor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The workout sets: their list by category, and a picked set in the set player. */
@RunWith(RobolectricTestRunner::class)
class SetsScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only reads the property, so whatever its first access does happens once, before the
            // class's first test runs.
            TestProgram.server
        }
    }

    @Test
    fun listShowsTheBackendsSetsAndAPickedSetOpensThePlayer() {
        // Subscribed, so the pro set in the list can be opened.
        TestProgram.signInAndStart(subscribed = true)
        val sets = TestProgram.launch(SetsPagerActivity::class.java)
        TestProgram.click(sets, "Strength set") // the backend's pro set of the "Strength" category, open to a subscriber
        val player = TestProgram.nextScreen(sets)
        assertEquals(SetPlayerActivity::class.java.name, player.component!!.className)
        // no video surface here: the player takes the backend's set (its 600 s) and its video
        val playing = TestProgram.launch(SetPlayerActivity::class.java, player)
        // The end position stays 0 until the set's media is prepared, so the wait must come before
        // the exact check: 600 s is 600_000 ms.
        TestProgram.await("the set in the player") { playing.controlView.endPosition > 0 }
        assertEquals(600_000L, playing.controlView.endPosition)
        assertTrue(playing.player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("media/set-2.m3u8"))
    }

    @Test
    fun aProSetIsLockedForAnUnpaidUserAndOpensNoPlayer() {
        TestProgram.signInAndStart(subscribed = false)
        val sets = TestProgram.launch(SetsPagerActivity::class.java)
        // Both rows are awaited before any assertion, so the list has loaded the pro set and the
        // free set alike, not just whichever row arrived first.
        TestProgram.await("the backend's pro set") { TestProgram.row(sets.window.decorView, "Strength set") != null }
        TestProgram.await("the backend's free Flow set") { TestProgram.row(sets.window.decorView, "Warm-up set") != null }
        val row = TestProgram.row(sets.window.decorView, "Strength set")!!
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.lock).visibility)
        TestProgram.click(sets, "Strength set")
        // Any screen the click starts passes here, except the player itself.
        assertNotEquals(SetPlayerActivity::class.java.name, TestProgram.nextScreen(sets).component!!.className)
    }
}
