/*
 * Hosts the email signup steps in a navigation host and gathers what each step fragment enters
 * into one SignupInfo. Email entry goes to the presenter, which answers through the View methods
 * here: continue to the password step, open login, or show a dialog for an account that already
 * exists. Every exit hands the caller a result code, sometimes with SignupInfo under SIGNUP_INFO,
 * and then finishes. onCreate must inject before presenter.attach, and onDestroy detaches the
 * presenter.
 */
package com.lorbetra.welvolor.signup

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.Navigation
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Alert.Companion.alertDialog
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavComponentActivity
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.user.LoginProvider
import javax.inject.Inject

class EmailSignupStepsActivity : NavComponentActivity(), SignupInfoCollector, EmailSignupContract.View {

    @Inject
    lateinit var presenter: EmailSignupStepsPresenter
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var sendEvent: SendEvent
    @Inject
    lateinit var tracingOfTimeTracker: TracingOfTimeTracker

    /**
     * Stays null until the first setter runs. Each setter copies the existing value and keeps the
     * other fields, or, if it is still null, creates one holding only the new field.
     */
    private var signupInfo: SignupInfo? = null

    /**
     * Puts a SignupInfo holding only the email in the result so the caller can start the reset,
     * then closes this flow.
     */
    private fun goToResetPassword(email: String) {
        val data = Intent()
        data.putExtra(SIGNUP_INFO, SignupInfo(email = email))
        setResult(RESULT_RESET_PASSWORD, data)
        finish()
    }

    /**
     * Only Facebook and Google open login, with an empty email, and finish this activity. Any
     * other provider does nothing and leaves the activity open.
     */
    private fun goToStartSocialLogin(provider: LoginProvider) {
        when (provider) {
            LoginProvider.Facebook -> {
                navigator.goToLogin(this, "", LoginProvider.Facebook.key)
                finish()
            }
            LoginProvider.Google -> {
                navigator.goToLogin(this, "", LoginProvider.Google.key)
                finish()
            }
            else -> { }
        }
    }

    override fun getEventHandler(): EventHandler = sendEvent
    /**
     * The email is stored before the presenter check, so it is kept whatever the check reports.
     * onFinished is passed straight to the presenter, which decides when to call it.
     */
    override fun setEmail(email: String, onFinished: (Boolean) -> Unit) {
        signupInfo = signupInfo?.copy(email = email) ?: SignupInfo(email = email)
        presenter.checkIfEmailSignUpPossible(email, onFinished)
    }

    override fun setFirstName(firstName: String) {
        signupInfo = signupInfo?.copy(firstName = firstName) ?: SignupInfo(firstName = firstName)
    }

    override fun setLastName(lastName: String) {
        signupInfo = signupInfo?.copy(lastName = lastName) ?: SignupInfo(lastName = lastName)
    }

    override fun setPassword(password: String) {
        signupInfo = signupInfo?.copy(password = password) ?: SignupInfo(password = password)
    }

    /**
     * Works only while the host's current destination defines this action, the email step moving
     * to the password step.
     */
    override fun continueWithSignUpSteps() = Navigation.findNavController(this, R.id.onboarding_nav_host_fragment)
            .navigate(R.id.action_emailFragment_to_passwordFragment, null)

    /**
     * Does not call finish, so this activity stays on the back stack under the login screen.
     */
    override fun goToAskPasswordScreenForLogin(email: String) {
        navigator.goToLogin(this, email, LoginProvider.Email.key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the lateinit fields below, including the presenter.attach
        // call.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_healthy_onboarding_signup)
        setSupportActionBar(findViewById(R.id.activity_healthy_onboarding_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears the title so the toolbar shows only the Up arrow.
        title = ""
        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showPleaseTryAgain() {
        showMessage(R.string.error_please_try_again)
    }

    /**
     * For a provider other than Facebook or Google the positive label is an empty string, and its
     * click reaches goToStartSocialLogin, which then does nothing. The negative button starts the
     * password reset result, and the neutral button only closes the dialog.
     */
    override fun showUserCreatedWithSocial(email: String, availableLoginProvider: LoginProvider) {
        val positiveButtonText = when (availableLoginProvider) {
            LoginProvider.Facebook -> getString(R.string.a_login_alert_login_fb_button)
            LoginProvider.Google -> getString(R.string.a_login_alert_login_google_button)
            else -> ""
        }
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { getString(R.string.a_login_alert_existing_fb_description) }
            positiveButton {
                positiveButtonText to {
                    goToStartSocialLogin(availableLoginProvider)
                }
            }
            negativeButton {
                getString(R.string.a_login_alert_reset_button) to {
                    goToResetPassword(email = email)
                }
            }
            neutralButton { getString(R.string.a_login_alert_cancel_button) to {} }
        }.show()
    }

    /**
     * The positive button, labelled with the create text, also ends in the reset-password result.
     */
    override fun showUserCreatedWithUnavailableMethod(email: String) {
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { getString(R.string.a_login_alert_existing_unavailable) }
            positiveButton {
                getString(R.string.a_login_alert_create_button) to {
                    goToResetPassword(email = email)
                }
            }
            negativeButton {
                getString(R.string.a_login_alert_cancel_button) to {}
            }
        }.show()
    }

    override fun startTracing(tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.startTracing(tracingName)
    }

    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }

    /**
     * Returns the collected info only when hasAllInfo() passes. If it fails, or no setter ever
     * ran, the caller gets the incomplete code with no data. Either way the activity finishes.
     */
    fun next() {
        if (signupInfo != null && signupInfo!!.hasAllInfo()) {
            val returnIntent = Intent()
            returnIntent.putExtra(SIGNUP_INFO, signupInfo)
            setResult(RESULT_COMPLETED_STEPS, returnIntent)
        } else {
            setResult(RESULT_INCOMPLETE_SIGNUP)
        }
        finish()
    }

    /**
     * These are the result codes given to setResult and the extra key under which SignupInfo
     * travels back to the caller.
     */
    companion object {
        const val RESULT_COMPLETED_STEPS = 53211
        const val RESULT_INCOMPLETE_SIGNUP = 12121
        const val RESULT_RESET_PASSWORD = 12124
        const val SIGNUP_INFO = "signupInfo"
    }
}
