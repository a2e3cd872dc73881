/*
 * Opens the music screen for song 301 once a MusicService instance, created through Robolectric,
 * answers the screen's bind. It then waits for the song's title and artist, loaded from the
 * server.
 */
package com.lorbetra.welvolor.music

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.media.MediaBrowserServiceCompat
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.musicplayer.MusicService
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The audio screen loads the song from the backend and shows it, bound to the music service. */
@RunWith(RobolectricTestRunner::class)
class MusicActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheSongFromTheBackend() {
        TestProgram.signIn(subscribed = true)
        val app = RuntimeEnvironment.getApplication()
        // The system binds the screen's media browser to the service.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // Registers the service's binder for the MusicService component, so a bindService for it
        // reaches this instance. onBind gets the MediaBrowserServiceCompat interface action, so it
        // returns the browser binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // The song id goes in as a String inside a Bundle, under the musicBundle extra.
        val intent = Intent(app, MusicActivity::class.java)
            .putExtra("musicBundle", Bundle().apply { putString("musicIdFromBundle", "301") })
        val music = TestProgram.launch(MusicActivity::class.java, intent)
        TestProgram.await("the song's title") { "Deep Focus" in TestProgram.texts(music) }
        TestProgram.show(music)
        // Checked once the title is there; the artist line carries the "By" prefix.
        assertTrue("By Lumen Trio" in TestProgram.texts(music))
    }
}
