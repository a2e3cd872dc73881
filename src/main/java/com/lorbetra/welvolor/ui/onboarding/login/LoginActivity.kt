/*
 * Hosts the login navigation graph and acts as the view half of the login contract. Dagger injects
 * the presenter in onCreate and attaches it there, and onDestroy detaches it. The presenter calls
 * back into this activity to show messages or alert dialogs, to move between fragments, or to
 * leave for other screens through Navigator. Every dialog hides the loading overlay before it is
 * shown. Intent extras can hold a pre-filled email and a login provider key, which may route
 * straight to a screen on first creation. A URI in the intent data starts account recovery in
 * onResume.
 */
package com.lorbetra.welvolor.ui.onboarding.login

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Alert.Companion.alertDialog
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.onboarding.MapperKt
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.Profile
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.user.resolveLoginProviderByKey
import com.lorbetra.welvolor.util.TrackerUtils
import timber.log.Timber
import javax.inject.Inject

class LoginActivity : AppCompatActivity(),
    LoginContract.View {

    /**
     * Intent extra keys read by the lazy properties below. Either one being present also makes
     * isFromSignUp true.
     */
    companion object {
        const val PRE_FILLED_EMAIL = "preFilledEmail"
        const val PRE_SELECTED_LOGIN_PROVIDER = "preSelectedLoginProvider"
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * Lazy, so the intent is read on first use and not at construction. A null intent or a missing
     * extra gives an empty string.
     */
    private val preFilledEmail: String by lazy { intent?.extras?.getString(PRE_FILLED_EMAIL, "") ?: "" }
    /**
     * The key from the extras, or an empty string, goes through resolveLoginProviderByKey. A null
     * result means no provider was preselected.
     */
    private val preSelectedLoginProvider: LoginProvider? by lazy {
        resolveLoginProviderByKey(intent?.extras?.getString(PRE_SELECTED_LOGIN_PROVIDER, "") ?: "")
    }
    /**
     * Chooses the wrong-password wording and makes a back press finish the activity.
     */
    private val isFromSignUp: Boolean by lazy {
        preFilledEmail.isNotEmpty() || preSelectedLoginProvider != null
    }

    override fun userCreated(user: User) {
        Timber.d("userCreated: yay we found us")
        // A tracker failure is only logged, so it cannot break the presenter's callback.
        try {
          TrackerUtils.updateUser(this, user)
        } catch (e: Exception) {
          Timber.e(e)
        }
    }

    override fun profileCreated(userId: Long, profile: Profile) {
      TrackerUtils.updateProfile(this, userId, profile)
    }

    override fun showNetworkError() {
        showMessage(R.string.error_please_try_again)
    }

    /**
     * The reset button requests a new password for this same email address.
     */
    override fun showWrongPassword(email: String) {
        val message = if (isFromSignUp) {
            getString(R.string.a_signup_alert_wrong_password)
        } else {
            getString(R.string.a_login_alert_wrong_password)
        }
        // Hides the loading overlay so the screen is usable once the dialog closes.
        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_incorrect_password) }
            description { message }
            positiveButton {
                Pair(getString(R.string.a_login_alert_reset_button),
                  { presenter.requestPassword(email) })
            }
            neutralButton { Pair(getString(R.string.a_login_alert_cancel_button), {}) }
        }.show()
    }

    override fun showUnknownUser() {
        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_alert_unknown_title) }
            description { getString(R.string.a_login_alert_unknown_description) }
            positiveButton {
                Pair(getString(R.string.a_login_alert_signup_button), { goToOnboarding() })
            }
            // An empty lambda means the cancel button runs no further action.
            negativeButton { Pair(getString(R.string.a_login_alert_cancel_button), {}) }
        }.show()
    }

    override fun showEmailRequestSuccess() {
        showMessage(R.string.success_password_requested)
    }

    override fun showPleaseTryAgain() {
        showMessage(R.string.error_please_try_again)
    }

    /**
     * Google reuses the Facebook description string, with "Facebook" replaced case-insensitively
     * by "Google". Any other provider leaves the label and the description as empty strings. The
     * positive button opens the password screen and passes along the original provider.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun showLinkWithSocial(email: String, originalLoginProvider: LoginProvider) {
        var description: String = ""
        var button: String = ""
        when (originalLoginProvider) {
            LoginProvider.Facebook -> {
                button = getString(R.string.a_login_alert_link_fb_button)
                description = getString(R.string.a_login_alert_existing_email_description)
            }
            LoginProvider.Google -> {
                button = getString(R.string.a_login_alert_link_google_button)
                description = getString(R.string.a_login_alert_existing_email_description)
                  .replace("Facebook", "Google", true)
            }
            else -> {}
        }

        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { description }
            positiveButton {
                Pair(
                  button,
                  { goToAskPasswordScreen(email, originalLoginProvider) }
                )
            }
            negativeButton { Pair(getString(R.string.a_login_alert_cancel_button), {}) }
        }.show()
    }

    /**
     * The only action offered is a password request for the email, which gives the account a
     * usable method.
     */
    override fun showUserCreatedWithUnavailableMethod(email: String) {
        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { getString(R.string.a_login_alert_existing_unavailable) }
            positiveButton {
                Pair(getString(R.string.a_login_alert_create_button),
                  { presenter.requestPassword(email) })
            }
            negativeButton { Pair(getString(R.string.a_login_alert_cancel_button), {}) }
        }.show()
    }

    /**
     * Offers three choices: log in with the available social provider, reset the password, or
     * cancel. A provider that is neither Facebook nor Google gets an empty button label.
     */
    override fun showUserCreatedWithSocial(email: String, availableLoginProvider: LoginProvider) {
        val button = when (availableLoginProvider) {
            LoginProvider.Facebook -> getString(R.string.a_login_alert_login_fb_button)
            LoginProvider.Google -> getString(R.string.a_login_alert_login_google_button)
            else -> ""
        }

        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { getString(R.string.a_login_alert_existing_fb_description) }
            positiveButton {
                Pair(
                  button,
                  { goToStartSocialLogin(availableLoginProvider) }
                )
            }
            negativeButton {
                Pair(
                  getString(R.string.a_login_alert_reset_button),
                  { presenter.requestPassword(email) }
                )
            }
            neutralButton { Pair(getString(R.string.a_login_alert_cancel_button), {}) }
        }.show()
    }

    override fun goToAskEmailScreen() {
        navController.navigate(R.id.action_loginMethodFragment_to_enterEmailFragment, null)
    }

    /**
     * Navigates by destination id and not by an action. A null provider is sent as an empty
     * "socialLogin" string, which is how the password screen receives a plain email login.
     */
    override fun goToAskPasswordScreen(email: String, provider: LoginProvider?) {
        navController.navigate(
            R.id.enterPasswordFragment,
            bundleOf(
                "emailForLogin" to email,
                "socialLogin" to (provider?.key ?: "")
            )
        )
    }

    /**
     * Navigation is skipped if the activity is already finishing. finishAffinity still runs either
     * way and closes this activity and those below it in the task.
     */
    override fun goHome() {
        if (!isFinishing) {
            navigator.goHome(this)
        }
        finishAffinity()
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Home)
    }

    /**
     * Finishing here means going back from onboarding does not land on this screen again.
     */
    override fun goToOnboarding() {
        navigator.goToOnboarding(this)
        finish()
    }

    /**
     * The user and both flags are mapped into navigation data for the weekly-goal screen. It uses
     * the same finishing guard and finishAffinity as goHome.
     */
    override fun goToWeeklyGoal(user: User, isNewUser: Boolean, isSocialLogin: Boolean) {
        if (!isFinishing) {
            navigator.goToWeeklyGoal(
                this, TypeOfReminders.SET_WEEKLY_GOAL,
                MapperKt.toUserNavigationData(
                    user, isNewUser,
                    isSocialLogin
                )
            )
        }
        finishAffinity()
    }

    override fun startTracing(tracingName: TracingOfTimeNamingEnum) {
        presenter.startTracing(tracingName)
    }

    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        presenter.stopTracing(screenName, tracingName)
    }

    /**
     * The navigation back handling runs first. With sign-up extras present, the activity is then
     * finished, so back leaves login entirely.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromSignUp) {
            finish()
        }
    }

    /**
     * Injection must come before attach, because presenter is lateinit and reading it earlier
     * throws. The preselection runs only when savedInstanceState is null, so a recreated activity
     * does not navigate a second time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        App.getAppComponent().inject(this)
        presenter.attach(this)

        if (savedInstanceState == null) {
            checkForPreSelectedLoginMethod()
        }
    }

    /**
     * Facebook or Google opens the login method screen with that provider. Apple with an email
     * shows the unavailable-method dialog. Email with an email opens the password screen without a
     * provider. Every other case does nothing.
     */
    private fun checkForPreSelectedLoginMethod() {
        when (preSelectedLoginProvider) {
            LoginProvider.Facebook,
            LoginProvider.Google -> goToStartSocialLogin(preSelectedLoginProvider!!)
            LoginProvider.Apple -> {
                if (preFilledEmail.isNotEmpty()) {
                    showUserCreatedWithUnavailableMethod(preFilledEmail)
                }
            }
            LoginProvider.Email -> {
                if (preFilledEmail.isNotEmpty()) {
                    goToAskPasswordScreen(preFilledEmail)
                }
            }
            else -> {}
        }
    }

    /**
     * Detaching means the presenter holds no view reference after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    /**
     * loading_view is an overlay that blocks the screen while it is visible.
     */
    override fun enableUserInteraction() {
        findViewById<RelativeLayout>(R.id.loading_view).gone()
    }

    override fun disableUserInteraction() {
        findViewById<RelativeLayout>(R.id.loading_view).visible()
    }

    override fun onResume() {
        super.onResume()
        // Handles a recovery link once: the data is cleared, so a later resume does not send it
        // again. A non-numeric id is treated as invalid data.
        if ((intent != null) && (intent.data != null)) {
            val uri = intent.data ?: return
            intent.data = null
            Timber.d("onResume: uri = $uri")
            val id = uri.getQueryParameter("id")?.toLongOrNull()
            val token = uri.getQueryParameter("token")
            // Both parameters are required. For example, a URI with id=42 and no token shows
            // invalid_data rather than starting recovery.
            if ((id != null) && (token != null)) {
                presenter.requestRecovery(id, token)
            } else showMessage(R.string.invalid_data)
        }
    }

    override fun sendScreenViewEvent(screenName: String) {
        presenter.sendScreenViewEvent(screenName)
    }

    override fun showRecoveryInProgress() {
        showMessage(R.string.account_recovery_logging_in)
    }

    /**
     * Looked up from the nav host fragment on every access, so it can only be used after
     * setContentView.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    /**
     * Navigates to the login method destination with the provider key as "socialLogin". Both the
     * preselection and the social-account dialog use it.
     */
    fun goToStartSocialLogin(provider: LoginProvider) {
        navController.navigate(
            R.id.loginMethodFragment,
            bundleOf(
                "socialLogin" to provider.key
            )
        )

    }

    /**
     * Exposes the injected presenter through the contract. Reading it before onCreate has injected
     * throws.
     */
    override val loginPresenter: LoginPresenter
        get() = presenter

}
