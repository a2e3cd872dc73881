/*
 * Shows an onboarding story screen after signup, adjusting its meditation section and unlock
 * buttons to feature and paywall state, then routes the user on by login status. onCreate injects
 * dependencies, sets the layout, and only then hides views, wires clicks and toggles buttons,
 * since those steps call findViewById. The unlock and close buttons log a click event before
 * acting. Unlock opens the sales screen, while close and back leave the stories. Each of these
 * routes launches a coroutine on the activity's job that loads login status and picks a guest or
 * non-guest path. onDestroy cancels that job.
 */
package com.lorbetra.welvolor.healthyOnboarding.postsignup

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.paywall.PayWall

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Implementing CoroutineScope lets the bare launch calls below use coroutineContext, so their
 * coroutines belong to this activity's job.
 */
class HealthyYogaStoriesActivity : BaseActivity(), CoroutineScope {
    @Inject
    lateinit var sendEvent: SendEvent

    override val SCREEN_NAME = "onboardingStory"
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null
    override val eventHandler: EventHandler
        get() = sendEvent

    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy cancels them all.
     */
    private val job: CompletableJob = Job()
    /**
     * Main is only the default dispatcher; both launch sites here override it with
     * Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    @Inject
    lateinit var payWall: PayWall

    @Inject
    lateinit var loadUserLoginStatus: LoadUserLoginStatusUseCase

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var daypartingStatus: DayPartingStatus

    /**
     * super.onBackPressed is not called, so back does not simply finish; it takes the same
     * login-based route as the close button, without logging a click.
     */
    override fun onBackPressed() {
        navigateAfterYogaStories()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any line that reads the lateinit fields; reading one earlier throws
        // UninitializedPropertyAccessException.
        InjectHelper.injectActivityFromAppModule(applicationContext, this)

        setContentView(R.layout.activity_healthy_yoga_stories)
        checkToRemoveMeditation()
        setupListeners()
        editBuyButtons()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    private fun buyButtonClicked() {
        val snplPropertiesUnlock = sendEvent.createSNPLPropertiesMap(
                "click",
                SCREEN_NAME,
                elementType = "button",
                elementName = "unlock_button",
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(snplPropertiesUnlock)

        // load() and the navigator call run on the Default dispatcher, not the main thread.
        launch(Dispatchers.Default) {
            // A GuestUser opens the sales screen with NavigationTarget.Signup; any other status
            // uses NavigationTarget.Home.
            when (loadUserLoginStatus.load()) {
                is LoginStatus.GuestUser -> navigator.showSalesScreen(this@HealthyYogaStoriesActivity,
                        NavigationTarget.Signup
                )
                else -> navigator.showSalesScreen(this@HealthyYogaStoriesActivity,
                        NavigationTarget.Home
                )
            }
        }
    }

    private fun navigateAfterYogaStories() {
        launch(Dispatchers.Default) {
            when (loadUserLoginStatus.load()) {
                is LoginStatus.GuestUser -> navigator.goToSignup(this@HealthyYogaStoriesActivity)
                else -> {
                    navigator.goHome(this@HealthyYogaStoriesActivity)
                    finishAffinity()
                }
            }
        }
    }

    private fun checkToRemoveMeditation() {
        // When dayparting is available nothing is changed, so the layout's own visibility holds
        // for these three views.
        if (!daypartingStatus.isAvailable) {
            val title = findViewById<TextView>(R.id.healthy_stories_meditation_title)
            title.gone()

            val subtitle = findViewById<TextView>(R.id.healthy_stories_meditation_description)
            subtitle.gone()

            val thumbnail = findViewById<ImageView>(R.id.healthy_stories_meditation_image)
            thumbnail.gone()
        }
    }

    private fun editBuyButtons() {
        // An open paywall hides both unlock buttons and the full-access text. Otherwise they are
        // set visible explicitly rather than left to the layout defaults.
        if (payWall.isOpen()) {
            val buttonTopUnlock = findViewById<Button>(R.id.buttonTopUnlock)
            buttonTopUnlock.gone()
            val buttonBottomUnlock = findViewById<Button>(R.id.buttonBottomUnlock)
            buttonBottomUnlock.gone()
            val getAccessText = findViewById<TextView>(R.id.getFullAccessText)
            getAccessText.gone()
        }
        else {
            val buttonTopUnlock = findViewById<Button>(R.id.buttonTopUnlock)
            buttonTopUnlock.visible()
            val buttonBottomUnlock = findViewById<Button>(R.id.buttonBottomUnlock)
            buttonBottomUnlock.visible()
            val getAccessText = findViewById<TextView>(R.id.getFullAccessText)
            getAccessText.visible()
        }
    }

    private fun setupListeners() {
        val buttonTopUnlock = findViewById<Button>(R.id.buttonTopUnlock)
        // Both unlock buttons share buyButtonClicked, so they log the same unlock_button event.
        buttonTopUnlock.setDebounceClickListener {
            buyButtonClicked()
        }
        val buttonBottomUnlock = findViewById<Button>(R.id.buttonBottomUnlock)
        buttonBottomUnlock.setDebounceClickListener {
            buyButtonClicked()
        }

        val buttonClose = findViewById<ImageView>(R.id.imageClose)
        // Logs close_button, then follows the same route as back.
        buttonClose.setOnClickListener {
            val snplPropertiesClose = sendEvent.createSNPLPropertiesMap(
                    "click",
                    SCREEN_NAME,
                    elementType = "button",
                    elementName = "close_button",
                    clickType = "navigationClick"
            )
            sendEvent.sendSnowplowEvent(snplPropertiesClose)
            navigateAfterYogaStories()
        }
    }
}
