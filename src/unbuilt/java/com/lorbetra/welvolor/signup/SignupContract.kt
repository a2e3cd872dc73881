/*
 * Contract between signup screens and their presenter. The View receives outcomes: created users
 * and profiles, provider conflicts between email and social accounts, and network or validation
 * errors. The Presenter starts email, Facebook or Google signup and password requests, and records
 * consent, onboarding info and the advertising identifier. attach gives the presenter a View to
 * report to; detach releases it.
 */
package com.lorbetra.welvolor.signup

import com.lorbetra.welvolor.core.models.OnboardingInfo
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.Profile
import com.lorbetra.welvolor.user.User
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

interface SignupContract {

    interface View {
        fun enableUserInteraction()
        fun disableUserInteraction()
        fun showEmailRequestSuccess()
        fun userCreated(user: User)
        /**
         * The id is passed alongside the profile rather than inside it.
         */
        fun profileCreated(id: Long, profile: Profile)
        /**
         * Returns Unit, so it can only start a lookup; any result must reach the presenter through
         * a separate call such as setAID.
         */
        fun getGoogleAdvertisingId()
        fun showUserCreatedWithUnavailableMethod(email: String)
        /**
         * Carries the provider the existing account can use, while showLinkWithSocial below
         * carries the one it was originally created with.
         */
        fun showUserCreatedWithSocial(email: String, availableLoginProvider: LoginProvider)
        fun showLinkWithSocial(email: String, originalLoginProvider: LoginProvider)
        fun showUseOriginalLoginMethod()
        fun showNetworkError()
        fun showPleaseTryAgain()
        fun showUseOriginalSignUpMethod()
        fun showEmailIsInvalid()
    }

    interface Presenter{
        fun attach(view: SignupContract.View)
        fun detach()
        fun doSignUpWithMail(mail: String, firstName: String, lastName: String, password: String)
        fun doSignUpWithFacebook(loginResult: LoginResult, isSignup: Boolean)
        /**
         * Takes the Google sign-in Task itself, so the presenter resolves the account or its
         * failure.
         */
        fun doSignUpWithGoogle(googleSignInAccountTask: Task<GoogleSignInAccount>, isSignUp: Boolean)
        fun setGDPRStatus(accepted: Boolean)
        fun requestPassword(email: String)
        fun checkForAIDPresent()
        fun setAID(aid: String)
        fun sendLoginButtonClickedEvent(loginButtonName: String, screenName: String)
        fun setOnboardingInfo(onboardingInfo: OnboardingInfo)
    }
}
