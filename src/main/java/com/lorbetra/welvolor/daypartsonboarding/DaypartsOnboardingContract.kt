/*
 * Defines the contract between the onboarding presenter and its view. The presenter is attached
 * with a registration flag, stores gender and an AAID, and sends the view to one navigation target
 * or to cancel.
 */
package com.lorbetra.welvolor.daypartsonboarding

import com.lorbetra.welvolor.core.models.OnboardingInfo

interface DaypartsOnboardingContract {

    interface View {
        fun goToWorkoutList()
        fun goToSignUp(onboardingInfo: OnboardingInfo)
        fun goToPreSignUp()
        fun goToActionsOnboarding()
        fun cancel()
    }

    interface Presenter {
        fun start()
        fun goToFirstStep()
        fun goToSecondStep()
        fun goToThirdStep()
        fun afterSignup()
        fun preSignup()
        fun attach(view: View, isRegisteredUser: Boolean)
        fun detach()
        fun setGender(gender: String)
        fun setAAID(aaid: String)
    }
}
