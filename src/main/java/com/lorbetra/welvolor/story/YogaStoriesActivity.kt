/*
 * Shows an onboarding story screen with five looping trailer videos plus unlock and close actions
 * that send the user onward. onCreate injects dependencies, builds one ExoPlayer per video and
 * binds each to its PlayerView, keeps them in playersList, wires the click listeners and sets
 * unlock-button visibility from the paywall. The lifecycle callbacks pause, resume and release
 * every player in that list. Unlock clicks log analytics, load the login status and open the sales
 * screen aimed at Signup for guests or Home otherwise. Close and back go straight to signup or
 * home, then finish the task's activities.
 */
package com.lorbetra.welvolor.story

import com.google.android.exoplayer2.DefaultRenderersFactory
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.paywall.PayWall
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource as DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as DefaultHttpDataSourceFactory
import javax.inject.Inject
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implementing CoroutineScope lets the bare launch calls below inherit coroutineContext, so they
 * are tied to this activity's job.
 */
class YogaStoriesActivity : BaseActivity(), CoroutineScope {

    @Inject
    lateinit var payWall: PayWall

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent: SendEvent

    @Inject
    lateinit var loadUserLoginStatus: LoadUserLoginStatusUseCase

    /**
     * Filled only by setupTrailers; the lifecycle methods loop over it, so a player left out of
     * this list would keep playing after onStop and would never be released.
     */
    private val playersList: MutableList<ExoPlayer> = mutableListOf()

    private val STORY_TYPE = "get_fit"
    /**
     * Resolves to "story_type=get_fit" and is passed as the last argument to every MultiTracker
     * logEvent call in this class.
     */
    private val EVENT_PROPERTY_STORY_TYPE = "story_type=$STORY_TYPE"

    /**
     * Does not call super, so back never just finishes this screen; navigateAfterYogaStories picks
     * signup or home and then closes the task's activities.
     */
    override fun onBackPressed() {
        navigateAfterYogaStories()
    }

    override val eventHandler: EventHandler
        get() = sendEvent

    override val SCREEN_NAME: String = "onboardingStory"
    override var SCREEN_CONTENT_ID: String? = null
    override val SCREEN_CONTENT_TYPE: String? = null

    private val job = Job()

    /**
     * Launches with no dispatcher of their own run on the main thread, and cancelling job in
     * onDestroy cancels all of them.
     */
    override val coroutineContext = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before editBuyButtons and before any click, because reading a lateinit field
        // that is still unset throws UninitializedPropertyAccessException.
        App.getAppComponent().inject(this)

        setContentView(R.layout.activity_story_yoga_inspired_fitness)

        MultiTracker.getInstance().logEvent("story_activity", "interaction=page_view", EVENT_PROPERTY_STORY_TYPE)

        // setupTrailers and the listener setup both look up views, so they must come after
        // setContentView.
        setupTrailers()
        setupListeners()
        editBuyButtons()
    }

    // Builds an auto-playing, looping player for the given video URL.
    private fun getPlayer(context: Context, url: String): ExoPlayer {
        val renderersFactory = DefaultRenderersFactory(context)
        val trackSelector = DefaultTrackSelector(context)

        val builder = ExoPlayer.Builder(context, renderersFactory)
        builder.setTrackSelector(trackSelector)

        val player = builder.build()

        // The HTTP factory is wrapped in a DefaultDataSource factory, so the same source can also
        // open non-HTTP URIs.
        val httpDataSourceFactory = DefaultHttpDataSourceFactory.Factory()
        httpDataSourceFactory.setUserAgent(Util.getUserAgent(context, "ExoPlayerCarousel"))
        val dataSourceFactory = DefaultDataSourceFactory.Factory(context, httpDataSourceFactory)

        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

        player.setMediaSource(mediaSource)
        // prepare starts buffering, playWhenReady makes playback begin once enough data is ready,
        // and REPEAT_MODE_ONE loops the single clip forever.
        player.prepare()
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ONE
        return player
    }

    override fun onDestroy() {
        // Cancelling first stops any pending login-status lookup from navigating after destroy.
        // Released players cannot be reused.
        job.cancel()
        for (player in playersList) {
            player.release()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        for (player in playersList) {
            // Resumes the players that onStop paused; on the first start they are already set to
            // play by getPlayer.
            player.playWhenReady = true
        }
    }

    override fun onStop() {
        for (player in playersList) {
            player.playWhenReady = false
        }
        super.onStop()
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.buttonTopUnlock).setOnClickListener {

            buyButtonClicked(true)

        }
        findViewById<Button>(R.id.buttonBottomUnlock).setOnClickListener {
            buyButtonClicked(false)
        }

        findViewById<ImageView>(R.id.imageClose).setOnClickListener {

            imageCloseClicked()
        }
    }

    private fun buyButtonClicked(top: Boolean) {

        // Same analytics payload as the close button, except the element name is "unlock_button".
        val properties = sendEvent.createSNPLPropertiesMap(
            "click",
            SCREEN_NAME,
            null, null, "unlock_button", "button",
            null, null, null, null, null, null, null, null, null,
            null, "navigationClick"
        )
        sendEvent.sendSnowplowEvent(properties)

        val btnProp = if (top) {
            "interaction=click_unlock_top_button"
        } else {
            "interaction=click_unlock_bottom_button"
        }

        MultiTracker.getInstance().logEvent("story_activity", btnProp, EVENT_PROPERTY_STORY_TYPE)

        // Runs on the main dispatcher. A GuestUser status selects Signup and any other status
        // selects Home. The choice is handed to the sales screen as its onward target instead of
        // being navigated to here.
        launch {
            val loginStatus = loadUserLoginStatus.load()
            val destination = when (loginStatus) {
                is LoginStatus.GuestUser -> NavigationTarget.Signup
                else -> NavigationTarget.Home
            }
            showSalesPage(destination)
        }
    }

    private fun imageCloseClicked() {
        MultiTracker.getInstance()
            .logEvent("story_activity", "interaction=click_close", EVENT_PROPERTY_STORY_TYPE)
        val properties = sendEvent.createSNPLPropertiesMap(
            "click",
            SCREEN_NAME,
            null, null, "close_button", "button",
            null, null, null, null, null, null, null, null, null,
            null, "navigationClick"
        )
        sendEvent.sendSnowplowEvent(properties)
        navigateAfterYogaStories()
    }

    private fun setupTrailers() {
        val trailer1 =
            getPlayer(this, "https://media.example/videos/trailers/Daily-Refresh-V4-1.mp4")
        val trailer2 =
            getPlayer(this, "https://media.example/videos/trailers/onboarding_strength.mp4")
        val trailer3 =
            getPlayer(
                this,
                "https://media.example/videos/trailers/onboarding_story_flexibility.mp4"
            )
        val trailer4 =
            getPlayer(
                this,
                "https://media.example/videos/trailers/WorkoutOfTheDay-V1-2.mp4"
            )
        val trailer5 =
            getPlayer(
                this,
                "https://media.example/videos/trailers/onboarding_story_breathe_and_relax.mp4"
            )
        // Each PlayerView shows one player, and the views are bound in the order the trailers were
        // created.
        findViewById<PlayerView>(R.id.onboarding_get_shape_video).player = trailer1
        findViewById<PlayerView>(R.id.onboarding_strength_video).player = trailer2
        findViewById<PlayerView>(R.id.onboarding_flexibility_video).player = trailer3
        findViewById<PlayerView>(R.id.onboarding_balance_video).player = trailer4
        findViewById<PlayerView>(R.id.onboarding_relax_video).player = trailer5

        playersList.add(trailer1)
        playersList.add(trailer2)
        playersList.add(trailer3)
        playersList.add(trailer4)
        playersList.add(trailer5)
    }

    private fun editBuyButtons() {
        // Both unlock buttons always share one visibility: when isOpen() is true both are hidden,
        // otherwise both are shown.
        if (payWall.isOpen()) {
            findViewById<Button>(R.id.buttonTopUnlock).gone()
            findViewById<Button>(R.id.buttonBottomUnlock).gone()
        } else {
            findViewById<Button>(R.id.buttonTopUnlock).visible()
            findViewById<Button>(R.id.buttonBottomUnlock).visible()
        }
    }

    private fun showSalesPage(
        target: NavigationTarget
    ) {
        navigator.showSalesScreen(this, target)
    }

    private fun navigateAfterYogaStories() {
        // Runs on the Default dispatcher, unlike the launch in buyButtonClicked. If the job is
        // cancelled before load() returns, neither navigation nor finishAffinity happens.
        launch(Dispatchers.Default) {
            when (loadUserLoginStatus.load()) {
                is LoginStatus.GuestUser -> navigator.goToSignup(this@YogaStoriesActivity)
                else -> navigator.goHome(this@YogaStoriesActivity)
            }
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, so going back from the next screen does not return to this story.
            finishAffinity()
        }
    }
}
