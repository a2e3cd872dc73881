/*
 * Starts TrailerPlayerActivity with the trailer URL inside the trailerBundle extra. It checks that
 * the player's current media item points at that URL, then advances the main looper in steps until
 * the activity finishes, once playback has reached its end.
 */
package com.lorbetra.welvolor.trailerplayer

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.exoplayer2.ui.PlayerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrailerPlayerActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun playsTheTrailerAndClosesAtItsEnd() {
        val url = TestProgram.server.baseUrl() + "media/collection-401-trailer.mp3"
        val intent = Intent(RuntimeEnvironment.getApplication(), TrailerPlayerActivity::class.java)
            .putExtra("trailerBundle", Bundle().apply { putString("trailer_url", url) })
        val trailer = TestProgram.launch(TrailerPlayerActivity::class.java, intent)
        val player = trailer.findViewById<PlayerView>(R.id.trailer_player_view).player!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        TestProgram.await("the trailer played to its end") {
            // Under Robolectric's main looper, time moves only when the test advances it. Each
            // check moves the clock 200 ms so playback can progress; without this the end would
            // never be reached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            trailer.isFinishing
        }
    }
}
