/*
 * Declares the View and Presenter sides of the email signup screen, nested together in one
 * contract.
 */
package com.lorbetra.welvolor.signup

import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.user.LoginProvider

interface EmailSignupContract {

    /**
     * Besides navigation and message outcomes, the view has start and stop timing hooks keyed by
     * TracingOfTimeNamingEnum, and stop also takes a screen name.
     */
    interface View {
        fun continueWithSignUpSteps()
        fun goToAskPasswordScreenForLogin(email: String)
        fun showUserCreatedWithUnavailableMethod(email: String)
        fun showUserCreatedWithSocial(email: String, availableLoginProvider: LoginProvider)
        fun showPleaseTryAgain()
        fun startTracing(tracingName: TracingOfTimeNamingEnum)
        fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum)
    }

    interface Presenter {
        fun attach(view: View)
        fun detach()
    }
}
