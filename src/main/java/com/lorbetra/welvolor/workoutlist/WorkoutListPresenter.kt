/*
 * Handles the today screen's actions and sends their results back through WorkoutListView:
 * navigation, the buy button, GDPR consent, deeplinks and app-update prompts. attach must come
 * first because view is lateinit and almost every method uses it. Click handlers build Snowplow
 * maps that share the screen name and click fields. Background work runs in a scope on
 * Dispatchers.Default. userAgreedGDPR's coroutine is tracked in jobs so that detach can cancel it.
 */
package com.lorbetra.welvolor.workoutlist

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.core.CalendarUtils
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.logout.LogoutUseCase
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager
import com.lorbetra.welvolor.user.apiclient.UserManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class WorkoutListPresenter @Inject constructor(
    private val payWall: PayWall,
    private val logoutUseCase: LogoutUseCase,
    private val sendEvent: SendEvent,
    private val userManager: UserManager,
    private val profileManager: UserProfileManager,
    private val appUpdateManager: AppUpdateManager,
    private val dayPartingStatus: DayPartingStatus,
) {
    /**
     * Holds the coroutines that detach cancels. Only userAgreedGDPR adds to it.
     */
    private val jobs = mutableListOf<Job>()
    private lateinit var view: WorkoutListView
    /**
     * Parent of scope. No method here cancels it, so the scope can still launch work after detach.
     */
    private var job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Default)
    /**
     * Once set, checkGDPRStatus stops redirecting for the rest of this presenter's life, even
     * before the server update finishes.
     */
    private var gdprAgreed = false

    private val SCREEN_NAME_VALUE_GOOD_LIFE = "todayTab"

    fun attach(view: WorkoutListView) {
        this.view = view

        // Drops the references without cancelling them, so any job still running from an earlier
        // attach keeps going.
        jobs.clear()

        if (appUpdateManager.shouldShowRecommendedUpdate(5211)) {
            view.showAppUpdateDialog()
        }
    }

    fun checkGDPRStatus() {
        if (gdprAgreed) return

        // If getUser throws IllegalStateException, the error is only logged. A null user also
        // leads to no redirect.
        try {
            userManager.getUser()?.let {
                // Either missing consent is enough to open the GDPR screen.
                if (!it.privacyPolicy || !it.termsOfService) {
                    view.goToGDPR()
                }
            }
        } catch (e: IllegalStateException) {
            Timber.d(e.localizedMessage)
        }
    }

    fun detach() {
        jobs.forEach {
            it.cancel()
        }
    }

    fun goToExplore() {
        view.goToNewExplore()
    }

    fun goToProfile() {
        // GL Profile click
        val eventMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "elementName" to "profile_button",
            "elementType" to "bottom_bar"
        )
        eventMap["screenName"] = SCREEN_NAME_VALUE_GOOD_LIFE

        // Android default elements : eventType, clickType
        eventMap["clickType"] = "navigationClick"
        eventMap["eventType"] = "click"

        sendEvent.sendSnowplowEvent(eventMap)
        view.goToProfile()
    }

    fun loadGoodLifeStatus() {
        // GL initial state
        view.showGoodLifeTab()
    }

    fun loadToolbarStatus() {
        if (payWall.isOpen()) {
            view.hideBuyButton()
        } else {
            view.showBuyButton()
        }
    }

    fun logout() {
        // The steps run in order: logout first, then the tracked jobs are cancelled, then the view
        // navigates to splash.
        scope.launch(Dispatchers.Default) {
            logoutUseCase.logout()
            detach()
            view.goToSplashScreen()
        }
    }

    fun onBuyButtonClicked() {
        // Today unlock Button
        val eventMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME_VALUE_GOOD_LIFE,
            "elementName" to "unlock_button",
            "elementType" to "button"
        )

        // Android default elements : eventType, clickType
        eventMap["clickType"] = "navigationClick"
        eventMap["eventType"] = "click"

        sendEvent.sendSnowplowEvent(eventMap)
        view.goToSalesPage()
    }

    /**
     * tab is used only for sections without a case of their own.
     */
    fun processDeeplink(tab: String, section: String) {
        when (section) {
            "today" -> {
                // already on the today screen, nothing to do
            }
            "explore" -> {
                goToExplore()
            }
            "plank_detail" -> {
                view.goToPlank()
            }
            else -> {
                // Any section other than the three handled above is handed to the view together
                // with its tab.
                view.saveSectionId(tab, section)
            }
        }
    }

    fun sendClickToExploreEvent() {
        // GL Explore click
        val eventMap = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
            "elementName" to "explore_button",
            "elementType" to "bottom_bar"
        )
        eventMap["screenName"] = SCREEN_NAME_VALUE_GOOD_LIFE

        // Android default elements : eventType, clickType
        eventMap["clickType"] = "navigationClick"
        eventMap["eventType"] = "click"

        sendEvent.sendSnowplowEvent(eventMap)
    }

    fun userAgreedGDPR() {
        gdprAgreed = true

        val gdprJob = scope.launch {
            // Without a user the coroutine ends before any update, while gdprAgreed stays true.
            val userId = userManager.getUser()?.id ?: return@launch
            val updateGdprInfoResultJob = profileManager.updateUserGDPRInfo(
                userId = userId,
                termsOfService = true,
                privacyPolicy = true,
                timeNow = CalendarUtils.getNowAsISO8601()
            )

            if (updateGdprInfoResultJob is Success) {

                // Reloads the user so that later getUser calls see the new consent flags. A failed
                // reload is only logged.
                val reload = userManager.loadUser()
                if (reload is Failure) {
                    reload.error?.let {
                        Timber.d(it.localizedMessage)
                    }
                }
            }

            if (updateGdprInfoResultJob is Failure) {
                updateGdprInfoResultJob.error?.let {
                    Timber.d(it.localizedMessage)
                }
            }
        }
        // This adds only this coroutine's job, so detach() cancels it without cancelling the scope.
        jobs.add(gdprJob)
    }

    fun userSelectedToUpdate() {
        // Resets the update manager's counter before sending the user to the store.
        appUpdateManager.clearCounter()
        view.goToPlayStore()
    }
}
