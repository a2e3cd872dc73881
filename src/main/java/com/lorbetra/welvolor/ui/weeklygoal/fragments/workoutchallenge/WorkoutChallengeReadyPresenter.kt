/*
 * Presenter for the challenge-ready screen. It turns the fragment's calls into profile-manager
 * updates, analytics events and time-tracing calls. The view reference is set by attach and
 * cleared by detach. The methods shown here never read it. sendEvent is field-injected, so both
 * event methods need injection to have finished first.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

class WorkoutChallengeReadyPresenter @Inject constructor(
    private val profileManager: ProfileManager,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : WorkoutChallengeReadyContract.Presenter, CoroutineScope {

    @Inject
    lateinit var sendEvent: SendEvent
    private var view: WorkoutChallengeReadyContract.View? = null

    override fun attach(viewToAttach: WorkoutChallengeReadyContract.View) {
        view = viewToAttach
    }

    override fun detach() {
        view = null
    }

    /**
     * Skipping sets both the general and the onboarding accept flags to false. acceptChallenge
     * below sets the same two flags to true.
     */
    override fun skipChallenge() {
        profileManager.acceptChallenge(false)
        profileManager.acceptChallengeFromOnboarding(false)
    }

    override fun addWorkoutChallengeIdToStorage(workoutChallengeId: String) {
        profileManager.addWorkoutChallengeIdToStorage(workoutChallengeId)
    }
    override fun acceptChallenge(challengeID: String) {
        profileManager.acceptChallenge(true)
        profileManager.acceptChallengeFromOnboarding(true)
    }

    /**
     * A view event carries only the event type and the screen name.
     */
    override fun sendViewEvent(screenName: String) {
        val params = sendEvent.createSNPLPropertiesMap(
            eventType = "view",
            screenName = screenName
        )
        sendEvent.sendSnowplowEvent(params)
    }
    /**
     * Every click is recorded as a button navigation click on content of type challenge, with the
     * challenge id as content id. componentName may be null and is passed on as it is.
     */
    override fun sendClickEvent(screenName: String, componentName: String?, challengeID: String) {
        val params = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = screenName,
            elementName = componentName,
            elementType = "button",
            contentId = challengeID,
            contentType = "challenge",
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(params)
    }

    override fun startTracing(tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.startTracing(tracingName)
    }

    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }

    /**
     * Each read of coroutineContext builds a new Job on Dispatchers.Default, so coroutines started
     * through this scope at different times get different parent jobs.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default
}
