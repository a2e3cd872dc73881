/*
 * Declares two callback contracts for the pre-signup onboarding flow: EventsHandler covers
 * analytics, screen views and timing traces, and View adds navigation and storage of the user's
 * answers. View repeats several EventsHandler methods with identical signatures (logEvent, the
 * weight, height, diet or activity, activity-level and landing-click events, and stopTracing), so
 * one implementation can pass such calls straight to the other.
 */
package com.lorbetra.welvolor.healthyOnboarding.presignup

import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import java.util.Calendar

interface PreSignupOnboarding {

    /**
     * Only reports events and traces; none of its methods changes onboarding answers.
     */
    interface EventsHandler {
        fun logEvent(eventName: String, attribute: String)

        /**
         * The single query in this contract; callers can branch on it, unlike the fire-and-forget
         * event methods.
         */
        fun hasDayparting(): Boolean

        fun stopTracing(screenName: String, namingEnum: TracingOfTimeNamingEnum)

        /**
         * Overrides cannot restate these defaults, so a call through this interface that omits
         * screenContentType or screenContentId passes null.
         */
        fun sendScreenViewEvent(screenName: String, screenContentType: String? = null, screenContentId: String? = null)

        fun setWeightSelectedEvent(selectedWeight: String, screenContentType: String)

        fun setHeightSelectedEvent(selectedHeight: String, screenContentType: String)

        fun setDietOrActivitySelectedEvent(answer: String)

        fun sendActivityLevelEvent(activityLevel: OnboardingActivityLevel, screenContentType: String)

        fun sendTopicSelectedEvent(topicsSelected: List<String>, screenContentType: String)

        fun sendSetBirthdayEvent(cal: Calendar, screenContentType: String)

        fun sendLandingClick(elementName: String, screenName: String?)
    }

    /**
     * Mixes three kinds of calls: moving between steps (next, back, onLoginClicked), reading and
     * writing answers, and sending events.
     */
    interface View {
        fun logEvent(eventName: String, attribute: String)

        fun next()

        fun back()

        /**
         * Gender passes as a plain String both ways, so the values are not checked by the type.
         */
        fun getGender(): String

        fun setGender(value: String)

        fun getWeight(): Float

        fun getWeightType(): String

        fun setHeightSelectedEvent(selectedHeight: String, screenContentType: String)

        fun setWeightSelectedEvent(selectedWeight: String, screenContentType: String)

        fun setGoalWeight(goalWeight: Float)

        /**
         * Weight is a Float with its unit as a separate String, while size at setSize is an Int
         * with its own unit String.
         */
        fun setWeight(weight: Float, metric: String)

        fun setDietOrActivitySelectedEvent(answer: String)

        fun setActivityLevel(activityLevel: OnboardingActivityLevel)

        fun sendActivityLevelEvent(activityLevel: OnboardingActivityLevel, screenContentType: String)

        /**
         * Stores the answer and also takes the screen content type, so one call serves both
         * storage and reporting.
         */
        fun setSelectedTopics(selectedTopics: List<String>, screenContentType: String)

        /**
         * Same parameter shape and defaults as EventsHandler.sendScreenViewEvent; either content
         * field left out arrives as null.
         */
        fun fragmentScreenView(screenName: String, screenContentType: String? = null, screenContentId: String? = null)

        fun onLoginClicked()

        fun setSize(size: Int, metric: String)

        /**
         * The full birth date comes as a Calendar, not as separate day, month and year values.
         */
        fun setBirthdate(cal: Calendar, contentType: String)

        fun sendContinueClickEvent(screenName: String)

        fun sendLandingClick(elementName: String, screenName: String?)

        fun stopTracing(screenName: String, namingEnum: TracingOfTimeNamingEnum)
    }
}
