package com.lorbetra.welvolor.analytics

import javax.inject.Inject

class SetUserPropertyUseCase @Inject constructor(
    private val setUserProperty: SetUserProperty,
    private val sendEvent: SendEvent
) {

    /**
     * Snowplow receives the whole list as contexts first. Then each experiment is sent on its own
     * to the user-property targets.
     */
    fun setExperiments(tests: List<AnalyticsExperimentsModel>) {
        sendEvent.setUserExperiments(tests)
        tests.forEach { setUserProperty.setExperiments(it.name, it.variant) }
    }

    /**
     * Every property is set even when its value is null. Stored keys such as "userid" and
     * "desired_weight" differ from the parameter names.
     */
    fun setUserProperties(
        gender: String?,
        goal: String?,
        userId: String?,
        plan: String?,
        height: String?,
        goalWeight: String?,
        signUpMethod: String?
    ) {
        setUserProperty.set("gender", gender)
        setUserProperty.set("goal", goal)
        setUserProperty.set("userid", userId)
        setUserProperty.set("plan", plan)
        setUserProperty.set("height", height)
        setUserProperty.set("desired_weight", goalWeight)
        setUserProperty.set("sign_up_method", signUpMethod)
    }
}
