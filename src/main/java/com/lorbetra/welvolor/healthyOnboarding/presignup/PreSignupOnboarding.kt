package com.lorbetra.welvolor.healthyOnboarding.presignup

import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import java.util.Calendar

/**
 * View is what an onboarding screen calls for navigation, entered values and event forwarding.
 * EventsHandler only sends analytics and tracing calls.
 */
interface PreSignupOnboarding {

    interface EventsHandler {
        fun logEvent(eventName: String, attribute: String)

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

    interface View {
        fun logEvent(methodFullName: String, methodParams: String)

        fun next()

        fun back()

        /**
         * Gender can be read and assigned here. Weight and weightType are read-only here and
         * change through setWeight.
         */
        fun getGender(): String

        fun setGender(value: String)

        fun getWeight(): Float

        fun getWeightType(): String

        fun setHeightSelectedEvent(origin: String, unit: String)

        fun setWeightSelectedEvent(origin: String, weightType: String)

        fun setGoalWeight(goalWeight: Float)

        fun setWeight(weight: Float, origin: String)

        fun setDietOrActivitySelectedEvent(origin: String)

        fun setActivityLevel(activityLevel: OnboardingActivityLevel)

        fun sendActivityLevelEvent(activityLevel: OnboardingActivityLevel, origin: String)

        fun setSelectedTopics(topics: List<String>, origin: String)

        /**
         * As in EventsHandler, the defaults here bind callers of the interface, not the
         * implementations.
         */
        fun fragmentScreenView(screenName: String, screenNameOverride: String? = null, sourceAction: String? = null)

        fun onLoginClicked()

        fun setSize(size: Int, view: String)

        fun setBirthdate(birthdate: Calendar, origin: String)

        fun sendContinueClickEvent(origin: String)

        fun sendLandingClick(event: String, screen: String?)

        fun stopTracing(screenName: String, namingEnum: TracingOfTimeNamingEnum)
    }
}
