/*
 * Records a user's post-workout intensity answer, reports it to analytics and moves the attached
 * screen onward. sendIntensityFeedback shows progress, maps the UI answer to the request enum and
 * logs two analytics events. It then launches a coroutine on the Default dispatcher that calls the
 * repository and switches to Main to hide progress and navigate. Which screen follows depends on
 * the paywall state. attachView must come before any call for the view to react, and onDestroy
 * clears it.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.paywall.PayWall
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostWorkoutIntensityPresenter @Inject constructor(
    private val postWorkoutIntensityFeedbackRepository: PostWorkoutIntensityFeedbackRepository,
    private val payWall: PayWall,
    private val sendEvent: SendEvent
) : CoroutineScope {

    private var jobUI = Job()
    /**
     * The repository call runs off the main thread; view updates switch to Dispatchers.Main
     * explicitly.
     */
    override val coroutineContext = jobUI + Dispatchers.Default
    /**
     * Null before attachView and after onDestroy; every view call is null-safe, so results
     * arriving then are dropped.
     */
    private var view: PostWorkoutIntensityFeedbackScreen? = null

    private fun cancelFeedbackJob() {
    }

    fun attachView(view: PostWorkoutIntensityFeedbackScreen) {
        this.view = view
    }

    private fun continueFeedbackNavigation() {
        // With the paywall open the user stays in the feedback flow; otherwise they go to the
        // sales page.
        if (payWall.isOpen()) {
            view?.continueFeedbackNavigation()
        } else {
            view?.continueToSalesPage()
        }
    }

    private fun getEventValueFromIntensity(intensity: IntensityUIAnswer): String {
        // Exhaustive when, so a new IntensityUIAnswer value must get a branch here; for example,
        // TOO_DIFFICULT becomes "tooDifficult".
        return when(intensity) {
            IntensityUIAnswer.TOO_EASY -> "tooEasy"
            IntensityUIAnswer.PERFECT -> "perfect"
            IntensityUIAnswer.TOO_DIFFICULT -> "tooDifficult"
        }
    }


        /**
         * Logs one selection twice: a generic event carrying the USER_ENGAGEMENT_EVENT entry plus
         * detail fields, then a Snowplow click event with matching screen, content and value.
         */
        private fun sendIntensityEvents(workoutId: String, intensity: IntensityUIAnswer) {

            val detail = mapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "postWorkoutQuestion",
                "contentType" to "workout",
                "contentId" to workoutId,
                "eventValue" to getEventValueFromIntensity(intensity)
            )
            sendEvent.send(
                "postWorkoutQuestion_select",
                detail
            )

            val props = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "postWorkoutQuestion",
                contentType = "workout",
                contentId = workoutId,
                eventValue = getEventValueFromIntensity(intensity),
                elementType = "button",
                clickType = "navigationClick"
            )
            sendEvent.sendSnowplowEvent(props)
        }


    fun onDestroy() {
        cancelFeedbackJob()
        view = null
    }

    fun sendCloseEvent(workoutId: Long) {

        val props = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "postWorkoutQuestion",
            contentType = "workout",
            contentId = workoutId.toString(),
            eventValue = "close_button",
            elementType = "button",
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(props)
    }

    fun sendIntensityFeedback(workoutId: String, intensity: IntensityUIAnswer) {
        cancelFeedbackJob()
        view?.showProgress()
        // One-to-one mapping from the UI answer to the enum the endpoint accepts.
        val endpointValue = when (intensity) {
            IntensityUIAnswer.TOO_EASY -> PostWorkoutIntensityFeedbackAnswer.TOO_EASY
            IntensityUIAnswer.PERFECT -> PostWorkoutIntensityFeedbackAnswer.PERFECT
            IntensityUIAnswer.TOO_DIFFICULT -> PostWorkoutIntensityFeedbackAnswer.TOO_DIFFICULT
        }
        // Analytics are sent before the request starts, so they are logged whatever the submission
        // outcome.
        sendIntensityEvents(workoutId, intensity)
        launch {
             val result = postWorkoutIntensityFeedbackRepository.submitIntensityFeedback(workoutId, endpointValue)
            if (result is Success) {
                result.data

                withContext(Dispatchers.Main) {
                    view?.hideProgress()
                    continueFeedbackNavigation()
                }

            }
            // A Failure navigates exactly like a Success, but only when it carries a non-null
            // error.
            if (result is Failure) {
                result.error?.let {
                    withContext(Dispatchers.Main) {
                        view?.hideProgress()
                        continueFeedbackNavigation()
                    }
                }
            }
        }
    }

}
