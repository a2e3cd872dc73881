/*
 * Collects the user's onboarding answers in one process-wide mutable singleton, so every caller
 * reads and writes the same values. empty() resets each field to its declared starting value and
 * returns the object itself, which allows a chained call.
 */
package com.lorbetra.welvolor.core.models

import com.lorbetra.welvolor.core.FitnessLevel
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import java.util.Date

object OnboardingInfo {
    var gender: String = ""
    var goal: String = ""
    var birthday = Date()
    var height: Int = 0
    var heightType: String = ""
    var weight: Float = 0f
    var weightType: String = ""
    var weightGoal: Float? = null
    var aID: String = ""
    var activityLevel: OnboardingActivityLevel = OnboardingActivityLevel.NON_LEVEL
    var fitnessLevel: FitnessLevel? = null

    fun empty(): OnboardingInfo {
        this.gender = ""
        this.goal = ""
        // Resets to the current time at the moment of the call, not to the time the object was
        // first created.
        this.birthday = Date()
        this.height = 0
        this.heightType = ""
        this.weight = 0f
        this.weightType = ""
        this.weightGoal = null
        this.aID = ""
        this.activityLevel = OnboardingActivityLevel.NON_LEVEL
        this.fitnessLevel = null

        return this
    }
}
