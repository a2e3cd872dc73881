/*
 * Sets the contract between the login screens and their presenter. The host activity implements
 * View and exposes the presenter through loginPresenter. The presenter receives that view through
 * attach and releases it through detach. Presenter calls that take a wasLoginSuccessful callback
 * default it to a no-op, so callers may leave it out.
 */
package com.lorbetra.welvolor.ui.onboarding.login

import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.Profile
import com.lorbetra.welvolor.user.User
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import io.reactivex.Observable

interface LoginContract {

    /**
     * Implemented by the host activity; fragments reach it by casting their context and then call
     * loginPresenter and sendScreenViewEvent.
     */
    interface View {

        fun profileCreated(newProfileId: Long, profile: Profile)

        fun userCreated(userId: User)

        /**
         * Nullable, so callers use safe calls and do nothing while no presenter is available.
         */
        val loginPresenter: LoginPresenter?

        fun disableUserInteraction()

        fun enableUserInteraction()

        fun showPleaseTryAgain()

        fun stopTracing(traceName: String, traceNamingType: TracingOfTimeNamingEnum)

        fun goToOnboarding()

        fun goToSalesPage()

        fun goHome()

        fun goToAskEmailScreen()

        fun startTracing(traceNamingType: TracingOfTimeNamingEnum)

        /**
         * The provider defaults to null, which opens the password screen for a plain login with no
         * social account to link.
         */
        fun goToAskPasswordScreen(emailForAccountLogin: String, socialLoginProviderToLink: LoginProvider? = null)

        fun goToWeeklyGoal(user: User, isNewUser: Boolean, isFromOnboarding: Boolean)

        fun showLinkWithSocial(email: String, socialLoginProviderToLink: LoginProvider)

        fun showNetworkError()

        fun showUnknownUser()

        fun showUserCreatedWithSocial(caseUserEmail: String, socialProviderUsed: LoginProvider)

        fun showUserCreatedWithUnavailableMethod(caseUserEmail: String)

        fun showWrongPassword(email: String)

        fun showEmailRequestSuccess()

        fun showRecoveryInProgress()

        fun sendScreenViewEvent(screenId: String)

    }

    interface Presenter {

        /**
         * The callback receives whether the check succeeded; it defaults to doing nothing.
         */
        fun checkIfEmailLoginPossible(email: String, wasLoginSuccessful: (Boolean) -> Unit = {})

        fun cancelCheckEmailJob()

        fun detach()

        fun doLoginWithFacebook(loginResultFacebook: LoginResult, createAccountIfMissing: Boolean)

        /**
         * EnterPasswordFragment passes its provider argument as socialLoginProviderToLink and
         * restores its button inside wasLoginSuccessful.
         */
        fun doLoginWithPassword(email: String, password: String, socialLoginProviderToLink: LoginProvider? = null, wasLoginSuccessful: (Boolean) -> Unit = {})

        /**
         * Accepts a null email, although the password screen passes a non-null one.
         */
        fun requestPassword(email: String?)

        /**
         * Pairs with detach, which releases the view given here.
         */
        fun attach(v: View)

        fun doLoginWithGoogle(google: Task<GoogleSignInAccount>, isOnboarding: Boolean)

        fun updateUserData(): Observable<User>

        fun startTracing(traceNamingType: TracingOfTimeNamingEnum)

        fun stopTracing(traceName: String, traceNamingType: TracingOfTimeNamingEnum)

        /**
         * Takes a user id together with an email that may be null.
         */
        fun requestRecovery(
            userId: Long, emailForLogin: String?
        )

    }
}
