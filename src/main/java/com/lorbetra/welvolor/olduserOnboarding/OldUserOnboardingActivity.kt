/*
 * Requests a daily plan as soon as the screen is created and records the outcome in the shared
 * DayPartingStatus flag, also resetting the user's daily plan on success. Fragments call next() to
 * move on. If the flag is set, next() goes home. Otherwise it shows a progress bar and retries,
 * going home once that retry finishes. Coroutines run on the main dispatcher under a job that is
 * cancelled in onDestroy, and isInCall stops next() from starting a second request while one is
 * running.
 */
package com.lorbetra.welvolor.olduserOnboarding

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.lorbetra.welvolor.CreateDailyPlanUseCase
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import com.lorbetra.welvolor.user.apiclient.UserManager
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Deprecated(message = "unification project")
class OldUserOnboardingActivity : AppCompatActivity(), CoroutineScope {
    private val job: Job = Job()
    /**
     * Cancelling this job in onDestroy stops a pending request from touching the activity after it
     * is gone.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    @Inject lateinit var userManager: UserManager
    @Inject lateinit var createDailyPlanUseCase: CreateDailyPlanUseCase
    @Inject lateinit var daypartingStatus: DayPartingStatus
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var sendEvent: SendEvent

    /**
     * Set on the main thread at request start and cleared after the result is handled.
     */
    private var isInCall = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_olduser_onboarding)
        // Must run before createDailyPlan below, which reads the lateinit fields; otherwise they
        // are uninitialized.
        InjectHelper.injectActivityFromAppModule(applicationContext, this)
        setSupportActionBar(findViewById<Toolbar>(R.id.activity_dayparts_onboarding_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        createDailyPlan(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * False for the initial request from onCreate, true for the retry from next(), so only the
     * retry navigates.
     */
    private fun createDailyPlan(shouldGoHome: Boolean) {
        isInCall = true
        launch {
            when (val result = createDailyPlanUseCase.createDailyPlan()) {
                is Success -> {
                    userManager.resetUserDailyPlan(true)
                    daypartingStatus.isAvailable = true
                }
                is Failure -> result.error?.let {
                    daypartingStatus.isAvailable = false
                    Timber.d(it.localizedMessage)
                }
            }
            isInCall = false
            if (shouldGoHome) goHome()
        }
    }

    private fun goHome() {
        // On failure an error message is shown, but navigation home and finish still follow.
        if (daypartingStatus.isAvailable.not()) {
            hideProgressBar()
            showMessage(getString(R.string.error_please_try_again))
        }
        navigator.goHome(this)
        finish()
    }

    private fun showProgressBar() {
        findViewById<ProgressBar>(R.id.progressbar_call).visible()
    }

    private fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.progressbar_call).gone()
    }

    fun next() {
        // For example, if the first request is still running, next() does nothing until it
        // finishes.
        if (daypartingStatus.isAvailable) goHome()
        else if (!isInCall) {
            showProgressBar()
            createDailyPlan(true)
        }
    }

    fun screenViewEventsFromFragments(screenName: String) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                "view",
                screenName
            )
        )
    }
}
