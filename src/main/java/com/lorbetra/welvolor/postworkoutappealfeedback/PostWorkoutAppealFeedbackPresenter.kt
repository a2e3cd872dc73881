/*
 * Drives the post-workout feedback screen: it takes a thumbs-up or thumbs-down rating and an
 * intensity answer, logs analytics for each, and submits each answer through its repository on a
 * background coroutine. Screen updates run on the main thread. A rating result makes the screen
 * continue with the current paywall state, and an intensity result closes the screen. attachView
 * should come before any submission so progress and navigation reach the screen. onDestroy cancels
 * pending work and detaches the screen.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.postworkoutappealfeedback.entity.IntensityUIAnswer
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackAnswer
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import javax.inject.Inject

class PostWorkoutAppealFeedbackPresenter @Inject constructor(
    private val postWorkoutAppealFeedbackRepository: PostWorkoutAppealFeedbackRepository,
    private val postWorkoutIntensityFeedbackRepository: PostWorkoutIntensityFeedbackRepository,
    private val payWall: PayWall,
    private val sendEvent: SendEvent,
) {

    /**
     * Null before attachView and after onDestroy, so every screen call uses ?. and is skipped
     * while no screen is attached.
     */
    private var view: PostWorkoutAppealFeedbackScreen? = null
    private var jobUI = Job()
    /**
     * Network calls run on the IO dispatcher, and cancelling this scope also cancels jobUI and
     * every submission still in flight.
     */
    private val scope = CoroutineScope(jobUI + Dispatchers.IO)

    fun onDestroy() {
        // A cancelled scope stays cancelled, so coroutines launched after this are cancelled at
        // once and the presenter is not reusable.
        scope.cancel()
        view = null
    }

    fun attachView(view: PostWorkoutAppealFeedbackScreen) {
        this.view = view
        // Each attach logs a view event, so attaching again logs it again.
        sendViewEvent()
    }

    fun sendAppealFeedback(isLike: Boolean, workoutId: Long) {
        view?.showProgress()
        // Analytics go out before the request, so they are recorded whatever the submission
        // returns.
        sendAppealEvent(workoutId, isLike)

        scope.launch {
            when (val response = postWorkoutAppealFeedbackRepository.submitAppealFeedback(workoutId.toString(), isLike)) {

                is Success -> {
                    // Results arrive on an IO thread, so the screen is updated on Main. Success
                    // and a Failure with an error both lead to the same navigation.
                    withContext(Dispatchers.Main) {
                        view?.hideProgress()
                        continueFeedbackNavigation()
                    }
                }

                is Failure -> {
                    // A Failure whose error is null skips this block, leaving progress shown and
                    // no navigation.
                    response.error?.let {
                        withContext(Dispatchers.Main) {
                            view?.hideProgress()
                            continueFeedbackNavigation()
                        }
                    }
                }
            }
        }
    }

    private fun sendAppealEvent(workoutId: Long, isLike: Boolean) {
        sendEvent.send(
            "postWorkoutRating_select",
            mapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "postWorkoutRating",
                "contentType" to "workout",
                "contentId" to workoutId.toString(),
                "eventValue" to if (isLike) "thumbsUp" else "thumbsDown"
            )
        )
        // The same choice goes to two trackers: the generic event map carries the
        // USER_ENGAGEMENT_EVENT pair, and the Snowplow map carries the click details. For example,
        // isLike = true reports "thumbsUp" to both.
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "postWorkoutRating",
                contentType = "workout",
                contentId = workoutId.toString(),
                elementName = if (isLike) "thumbsUp" else "thumbsDown",
                elementType = "button",
                elementPosition = "navigationClick"
            )
        )
    }

    /**
     * Reports only to Snowplow, with no generic event and no screen update.
     */
    fun sendCloseEvent(workoutId: Long) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "postWorkoutRating",
                contentType = "workout",
                contentId = workoutId.toString(),
                elementName = "close_button",
                elementType = "button",
                elementPosition = "navigationClick"
            )
        )
    }

    fun sendIntensityFeedback(workoutId: String, intensity: IntensityUIAnswer) {
        view?.showProgress()
        // This when is exhaustive with no else branch, so a new IntensityUIAnswer constant will
        // not compile until it is mapped here and in getEventValueFromIntensity.
        val answer = when (intensity) {
            IntensityUIAnswer.TOO_EASY -> PostWorkoutIntensityFeedbackAnswer.TOO_EASY
            IntensityUIAnswer.PERFECT -> PostWorkoutIntensityFeedbackAnswer.PERFECT
            IntensityUIAnswer.TOO_DIFFICULT -> PostWorkoutIntensityFeedbackAnswer.TOO_DIFFICULT
        }
        sendIntensityEvents(workoutId, intensity)

        scope.launch {
            when (val response = postWorkoutIntensityFeedbackRepository.submitIntensityFeedback(workoutId, answer)) {

                is Success -> {
                    withContext(Dispatchers.Main) {
                        view?.hideProgress()
                        // An intensity answer is the last step, so the screen closes instead of
                        // continuing navigation.
                        view?.close()
                    }
                }

                is Failure -> {
                    response.error?.let {
                        withContext(Dispatchers.Main) {
                            view?.hideProgress()
                            view?.close()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the paywall state at call time, so the screen sees whether it is open at that moment.
     */
    internal fun continueFeedbackNavigation() {
        view?.continueFeedbackNavigation(payWall.isOpen())
    }

    private fun sendIntensityEvents(workoutId: String, answer: IntensityUIAnswer) {
        sendEvent.send(
            "postWorkoutQuestion_select",
            mapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to "postWorkoutQuestion",
                "contentType" to "workout",
                "contentId" to workoutId,
                "eventValue" to getEventValueFromIntensity(answer)
            )
        )
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "postWorkoutQuestion",
                contentType = "workout",
                contentId = workoutId,
                elementName = getEventValueFromIntensity(answer),
                elementType = "button",
                elementPosition = "navigationClick"
            )
        )
    }

    /**
     * For example, TOO_DIFFICULT becomes "tooDifficult", which is used as both eventValue and
     * elementName.
     */
    private fun getEventValueFromIntensity(answer: IntensityUIAnswer): String {
        return when (answer) {
            IntensityUIAnswer.TOO_EASY -> "tooEasy"
            IntensityUIAnswer.PERFECT -> "perfect"
            IntensityUIAnswer.TOO_DIFFICULT -> "tooDifficult"
        }
    }

    /**
     * Only the event type and screen name are passed, so every other property takes the default of
     * createSNPLPropertiesMap.
     */
    private fun sendViewEvent() {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "view",
                screenName = "postWorkoutRating",
            )
        )
    }

}
