/*
 * Lets the user pick a video playback speed on a slider and returns it to the caller as an
 * activity result. onCreate injects dependencies, records in key-value storage that the speed
 * screen has been shown, and sets the slider from the speed passed in. The back key and the close
 * button both go through onBackPressed, which logs the chosen speed and finishes with it.
 */
package com.lorbetra.welvolor.ui.workouts.music

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.ui.utils.switchToFullScreen
import com.google.android.material.slider.Slider
import javax.inject.Inject

class PlaybackSpeedSettingsActivity : AppCompatActivity() {

    companion object {
        const val SPEED_VALUE = "speed_value"
        const val CURRENT_SPEED_VALUE = "current_speed_value"
        const val SHOW_PLAYBACK_SPEED = "show_playback_speed"
    }

    @Inject
    lateinit var keyValueStorage: KeyValueStorage
    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Logs one click analytics event whose value is the speed as text, for example "1.5".
     */
    private fun sendPlaybackSpeedEvent(currentSpeedValue: Float) {
        val map = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "videoSpeedMenu",
            screenContentType = "workout",
            elementName = "video_speed",
            eventValue = currentSpeedValue.toString(),
            clickType = "navigationClick",
        )

        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * super is not called; the result is set explicitly and the activity closes through finish().
     */
    override fun onBackPressed() {
        sendPlaybackSpeedEvent(findViewById<Slider>(R.id.speed_slider).value)
        Intent().apply {
            // The caller reads the chosen speed from the result under SPEED_VALUE.
            putExtra(SPEED_VALUE, findViewById<Slider>(R.id.speed_slider).value)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getAppComponent().inject(this)
        // Android accepts window features only before content is added, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_playback_speed_settings)
        keyValueStorage.putBoolean(SHOW_PLAYBACK_SPEED, true)

        switchToFullScreen()

        // Both paths end at 1.0: getFloat's default covers extras without the key, and the run
        // branch covers an intent with no extras at all.
        intent.extras?.getFloat(CURRENT_SPEED_VALUE, 1.0f)?.let {
            findViewById<Slider>(R.id.speed_slider).value = it
        } ?: run {
            findViewById<Slider>(R.id.speed_slider).value = 1.0f
        }

        findViewById<ImageView>(R.id.playback_speed_close_btn).setOnClickListener {
            onBackPressed()
        }
    }
}
