/*
 * Plays a looping intro video full screen with two buttons that lead to onboarding or login, and
 * opens a debug menu when the device is shaken. onCreate runs setUp before setContentView, because
 * window features are only accepted before content is set. It injects dependencies before
 * registering the shake listener, which needs them. onResume starts playback, reapplies fullscreen
 * and logs a view event, and onPause pauses playback. onDestroy stops shake detection and releases
 * the player.
 */
package com.lorbetra.welvolor.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.createLoopingPlayerFromAsset
import com.lorbetra.welvolor.loadingtime.PerformanceTracker
import com.lorbetra.welvolor.loadingtime.PerformanceTrackingScenario
import com.github.prirelin.sensey.Sensey
import com.github.prirelin.sensey.ShakeDetector
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject

class IntroVideoActivity : AppCompatActivity() {

    val logTag = "IntroVideoActivity"

    private lateinit var player: ExoPlayer

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var sendEvent: SendEvent
    @Inject lateinit var performanceTracker: PerformanceTracker
    @Inject lateinit var reservoirManager: ReservoirManager

    /**
     * Acts only when a shake ends, and the menuOpened flag on the shared reservoirManager stops
     * repeated shakes from opening the debug menu again while it is set.
     */
    private val shakeListener = object: ShakeDetector.ShakeListener {
        override fun onShakeStopped() {
            if (!reservoirManager.menuOpened) {
                reservoirManager.menuOpened = true
                navigator.goToDebugMenu(this@IntroVideoActivity)
            }
        }

        override fun onShakeDetected() { }
    }

    private fun onGettingStartedButtonClicked() {
        MultiTracker.getInstance().logEvent("onboarding_video_screen", "clicked=get_started")
        navigator.goToOnboarding(this)
    }

    private fun onLoginButtonClicked() {
        MultiTracker.getInstance().logEvent("onboarding_video_screen", "clicked=existing_account")
        navigator.goToLogin(this)
    }

    private fun setFullscreen() {
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, IntroVideoActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Closes this activity and removes its task from the recents list before the default back
     * handling runs.
     */
    override fun onBackPressed() {
        finishAndRemoveTask()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since setUp calls requestWindowFeature.
        setUp()

        // The shake listener reads reservoirManager and navigator, so detection starts only after
        // this injection.
        App.getAppComponent().inject(this)

        Sensey.getInstance().init(this)
        Sensey.getInstance().startShakeDetection(shakeListener)

        setContentView(R.layout.activity_intro_video)

        // Lateinit: the lifecycle methods below assume onCreate reached this line; the player
        // lives until onDestroy releases it.
        player = createLoopingPlayerFromAsset(this, "sales_page_201804_portrait.mp4", findViewById<PlayerView>(R.id.intro_video_player))

        findViewById<Button>(R.id.intro_video_get_started).setOnClickListener {
            onGettingStartedButtonClicked()
        }

        findViewById<Button>(R.id.intro_video_login).setOnClickListener {
            onLoginButtonClicked()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shake detection is stopped before the player is released, so no debug navigation starts
        // during teardown.
        Sensey.getInstance().stopShakeDetection(shakeListener)
        Sensey.getInstance().stop()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing, so onResume can continue playback with the same player.
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, because system UI flags can be cleared while the activity is
        // in the background.
        setFullscreen()
        // Ends the FirstAppOpenToOnboarding timing once this screen becomes active.
        performanceTracker.stop(PerformanceTrackingScenario.FirstAppOpenToOnboarding)

        player.playWhenReady = true
        // Runs on every resume, so returning from another screen logs the view again.
        val evt = sendEvent.createSNPLPropertiesMap("view", "onboardingLanding")
        sendEvent.sendSnowplowEvent(evt)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only on gaining focus, for example after a dialog closes, are immersive sticky flags
        // restored.
        if (hasFocus)
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun setUp() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val decorView = window.decorView
        // Re-apply the immersive flags whenever the system bars become visible again
        decorView.setOnSystemUiVisibilityChangeListener { i ->
            if (i and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }

        // The window-level flag hides the status bar apart from the view visibility flags.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

}
