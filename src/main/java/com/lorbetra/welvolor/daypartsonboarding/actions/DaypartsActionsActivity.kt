/*
 * Hosts the dayparts action onboarding as a navigation graph of fragments. The fragments call into
 * this activity to send analytics events, store the morning time and finish the action selection,
 * and it forwards the last two to the injected presenter. The presenter is attached in onCreate,
 * is detached in onDestroy, and ends the flow through next() with RESULT_OK. Pressing up on the
 * graph's start destination ends the activity with RESULT_CANCELED instead. An "onBackpressed"
 * extra replays the graph forward to the sleep action screen.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper

import javax.inject.Inject

class DaypartsActionsActivity : AppCompatActivity(),
    DaypartsActionsContract.View {

    @Inject
    lateinit var presenter: DaypartsActionsContract.Presenter

    @Inject
    lateinit var sendEvent: SendEvent

    @Inject
    lateinit var navigator: Navigator

    // methods built in this class


    fun sendTimeEvent(time: String) {
        // Builds a navigation click event on the get-up screen, with the time string passed
        // unchanged as eventValue.
        val props = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "onboardingGetUp",
            clickType = "navigationClick",
            contentId = "getup_time",
            eventValue = time
        )
        sendEvent.sendSnowplowEvent(props)
    }

    fun goToNextOnboardingStep() {
        // Only asks the presenter to save the selected actions; this method does not navigate or
        // finish the activity itself.
        presenter.saveSelectedActions()
    }

    fun saveMorningTime(hour: Int, minute: Int) {
        presenter.saveMorningTime(hour,minute)
    }

    /**
     * Content type and id default to null and are handed to the map builder unchanged.
     */
    fun screnViewEventsFromFragments(screenName: String, screenContent: String? = null, screenContentId: String? = null) {
        val props = sendEvent.createSNPLPropertiesMap(
            eventType = "view",
            screenName = screenName,
            screenContentType = screenContent,
            screenContentId = screenContentId
        )
        sendEvent.sendSnowplowEvent(props)
    }

    // activity overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout's nav host inflates the first fragment, which reads the presenter.
        InjectHelper.injectActivityFromAppModule(this.applicationContext, this)
        setContentView(R.layout.activity_dayparts_actions)
        setSupportActionBar(findViewById(R.id.activity_dayparts_onboarding_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // Attaches only after injection and layout are set, so the presenter can call back into a
        // fully built view.
        presenter.attach(this)

        // When the extra is true, five actions run in order: time picker, description, morning,
        // day, evening, sleep. Each action is resolved from the current destination, so reordering
        // them throws IllegalArgumentException.
        if (intent.getBooleanExtra("onBackpressed", false)) {
            findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_timePickerFragment_to_descriptionFragment)
            findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_descriptionFragment_to_morningActionFragment)
            findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_morningActionFragment_to_dayActionFragment)
            findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_dayActionFragment_to_eveningActionFragment)
            findNavController(R.id.onboarding_nav_host_fragment).navigate(R.id.action_eveningActionFragment_to_sleepActionFragment)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val graph = findNavController(R.id.onboarding_nav_host_fragment).graph
                val startDestination = graph.startDestination
                val currentDest = findNavController(R.id.onboarding_nav_host_fragment).currentDestination
                // currentDestination may be null; only an exact match with the start destination's
                // id closes the activity.
                if (currentDest != null && startDestination == currentDest.id) {
                    // close activity if on first fragment
                    setResult(Activity.RESULT_CANCELED, Intent())
                    finish()
                } else {
                    // else it will go back
                    onBackPressed()
                }

                // Reports the up event as handled in both branches.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun next() {
        // Sends an empty intent, so the caller gets only the result code.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

}
