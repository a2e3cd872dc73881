/*
 * Checks that the music picker and the playback speed screen report their choices back as activity
 * results. Each test builds an intent with the current choice, drives the screen's views, then
 * reads the result code and result intent from the activity's shadow. The second picker test uses
 * an activity controller instead, so that it can pause and resume the screen while a song plays.
 */
package com.lorbetra.welvolor.ui.workouts.music

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.google.android.material.slider.Slider
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The player's music and speed choices, which go back to the player as the screens' results. */
@RunWith(RobolectricTestRunner::class)
class PlayerSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The hook only reads this property, so its initialisation runs once before any test
            // here.
            TestProgram.server
        }
    }

    @Test
    fun musicPickerReturnsTheChosenSong() {
        TestProgram.signIn(subscribed = true)
        // The device decodes the bundled tracks.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        // The picker is started on song index 0 at half volume, with an empty list of recommended
        // songs.
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutMusicActivity::class.java)
            .putExtra("SELECTED_MUSIC", 0).putExtra("SELECTED_VOLUME", 0.5f)
            .putExtra("SELECTED_RECOMMENDED_SONGS", arrayOf<String>())
        val picker = TestProgram.launch(WorkoutMusicActivity::class.java, intent)
        TestProgram.show(picker)
        // The view song_3 is expected to come back as index 2 in "selected_song", as the assertion
        // below shows.
        picker.findViewById<View>(R.id.song_3).performClick()
        TestProgram.idle()
        picker.findViewById<View>(R.id.music_select_close).performClick()
        TestProgram.idle() // lets the views take taps again
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(2, shadowOf(picker).resultIntent.getIntExtra("selected_song", -1))
    }

    @Test
    fun musicPickerPlaysTheChosenSongAndKeepsItOverAPause() {
        TestProgram.signIn(subscribed = true)
        // The same fixed media info as in the previous test, so the player can prepare the bundled
        // track.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkoutMusicActivity::class.java)
            .putExtra("SELECTED_MUSIC", 0).putExtra("SELECTED_VOLUME", 0.5f)
            .putExtra("SELECTED_RECOMMENDED_SONGS", arrayOf<String>())
        // A controller is built here so that the test can step the lifecycle itself.
        val controller = Robolectric.buildActivity(WorkoutMusicActivity::class.java, intent).setup()
        val picker = controller.get()
        TestProgram.idle()
        picker.findViewById<View>(R.id.song_3).performClick()
        TestProgram.idle()
        assertTrue(picker.songPlayer.isPlaying)
        // Playback must survive the pause and resume; the second assertion fails if the pause
        // stops the song and the resume does not restart it.
        controller.pause().resume() // e.g. the screen was turned off and on
        assertTrue(picker.songPlayer.isPlaying)
        // Closing is called directly rather than through the close view, and the chosen index must
        // still be 2 after the lifecycle round trip.
        picker.onMusicCloseClicked()
        assertEquals(2, shadowOf(picker).resultIntent.getIntExtra("selected_song", -1))
    }

    @Test
    fun speedSettingReturnsTheChosenSpeed() {
        TestProgram.signIn(subscribed = true)
        // The slider is expected to open on the speed passed in, 1.5.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlaybackSpeedSettingsActivity::class.java)
            .putExtra(PlaybackSpeedSettingsActivity.CURRENT_SPEED_VALUE, 1.5f)
        val speed = TestProgram.launch(PlaybackSpeedSettingsActivity::class.java, intent)
        val slider = speed.findViewById<Slider>(R.id.speed_slider)
        assertEquals(1.5f, slider.value)
        // Setting the value in code stands in for dragging the slider; the close button must then
        // return 2.0 under SPEED_VALUE with RESULT_OK.
        slider.value = 2.0f
        speed.findViewById<ImageView>(R.id.playback_speed_close_btn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(speed).resultCode)
        assertEquals(2.0f, shadowOf(speed).resultIntent.getFloatExtra(PlaybackSpeedSettingsActivity.SPEED_VALUE, 0f))
    }
}
