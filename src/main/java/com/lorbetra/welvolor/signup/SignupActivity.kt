/*
 * Shows the signup screen with email, Google and Facebook entry points, and hands the chosen
 * credentials to the injected presenter after a GDPR check. Email signup goes through a separate
 * steps screen whose result comes back here through onActivityResult. Facebook results arrive
 * through the callback registered in prepareLoginButton, and Google results return as an activity
 * result under request code 16. The gdprAccepted flag and the cached loginResult and
 * emailLoginData are shared state: a signup blocked by GDPR is rerun from the cache once the GDPR
 * screen returns, and the request code picks the method. The presenter answers through the view
 * methods below to show dialogs or errors, or to move on once a user is created.
 */
package com.lorbetra.welvolor.signup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.appboy.Appboy
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.Alert.Companion.alertDialog
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.UserNavigationData
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.models.OnboardingInfo
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.Profile
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.util.ActivityUtils
import com.lorbetra.welvolor.util.TrackerUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import com.facebook.FacebookSdk


import timber.log.Timber

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignupActivity : AppCompatActivity(), SignupContract.View{

    /**
     * These are filled by the inject call in onCreate, so no listener or callback may read them
     * before onCreate has run.
     */
    @Inject lateinit var presenter: SignupPresenter
    @Inject lateinit var storage: KeyValueStorage
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var sendEvent: SendEvent
    @Inject lateinit var workoutDetailDataManager: WorkoutDetailDataManager

    private var onboardingInfo: OnboardingInfo? = null
    /**
     * Stays null until prepareGoogleSignIn runs; that happens on every onResume, so the client is
     * rebuilt each time the screen resumes.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Request code for the Google sign-in intent. onActivityResult compares against it both in the
     * canceled branch and in the fallback branch.
     */
    private val googleSignInRequestCode = 16
    /**
     * Created on first use. The same instance is given to registerCallback and receives Facebook
     * activity results, so the registered callback is the one that fires.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Pending email and Facebook signup data, kept so the signup can be retried after the GDPR
     * screen returns with acceptance.
     */
    private var emailLoginData: SignupInfo? = null
    private var loginResult: LoginResult? = null

    /**
     * Starts true, so the GDPR screen is shown only after a canceled result (code 0) has set it
     * false. onResume pushes the current value to the presenter.
     */
    private var gdprAccepted = true

    /**
     * init google sign in api
     */
    private fun prepareGoogleSignIn() {
        // Asks for the email and an ID token bound to the web client id in resources, on top of
        // the default sign-in scope.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.google_sign_in_web_client_id))
                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun sendClickEvent(elementName: String) {
        // Snowplow click properties for this screen; only elementName differs between buttons.
        val properties =
            mapOf(
                Pair("eventType", "click"),
                Pair("clickType", "navigationClick"),
                Pair("screenName", "onboardingSignUp"),
                Pair("elementName", elementName),
                Pair("elementType", "button")
            )
        sendEvent.sendSnowplowEvent(properties)
    }

    override fun getGoogleAdvertisingId() {
        // Runs on the IO dispatcher because fetching the advertising id blocks. Any exception is
        // logged and swallowed, and a null id is skipped, so setAID is called at most once per
        // call.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(this@SignupActivity)
                val aid = adInfo.id
                if (aid != null) {
                    presenter.setAID(aid)
                }
            } catch (e: Exception) {
                Timber.d("can't fetch AID")
            }
        }
    }

    private fun cacheEmailLoginData(emailLoginData: SignupInfo?) {
        this.emailLoginData = emailLoginData
    }

    private fun cacheLoginResult(loginResult: LoginResult?) {
        this.loginResult = loginResult
    }

    private fun doSignUpWithFB() {
        // Does nothing when no Facebook result is cached, for example after a cancel or error
        // cleared it.
        loginResult?.let { presenter.doSignUpWithFacebook(it, true) }
    }

    private fun doSignUpWithMail() {
        ActivityUtils.hideKeyboard(this)
        // The presenter is called only when the cached data passes hasAllInfo. Null or incomplete
        // data sends the user back to the signup steps screen instead.
        emailLoginData?.takeIf {
            it.hasAllInfo()
        }?.let {
            val email = it.email
            val pas = it.password
            val firstName = it.firstName
            val lastName = it.lastName
            presenter.doSignUpWithMail(email, firstName, lastName, pas)
        } ?: run {
            goToSignupSteps()
        }
    }

    internal fun goToAskPasswordScreen(email: String?) {
        // A null email is passed on as an empty string.
        navigator.goToLogin(this, email.orEmpty(), LoginProvider.Email.key)
    }

    private fun goToGDPR(requestCode: Int) {
        // Both signup timers are stopped before leaving for the GDPR screen. The request code (2
        // from the Facebook callback, 3 from the Google button) comes back in onActivityResult and
        // selects which signup to rerun.
        presenter.stopTracing(
                "onboardingSignup", TracingOfTimeNamingEnum.SIGNUP)
        presenter.stopTracing(
                "onboardingSignup",
                TracingOfTimeNamingEnum.SIGNUP_WITH_FACEBOOK
        )
        navigator.goToGDPR(this, requestCode, false)
    }

    private fun goToSignupSteps() {
        // The result of this screen is dispatched by its result code (53211 or 12124), not by
        // request code 1122.
        navigator.goToSignupSteps(this, 1122)
    }

    private fun initializeListeners() {
        // Email signup opens the steps screen directly, without checking gdprAccepted here.
        findViewById<Button>(R.id.onboarding_signup_signupemail).setOnClickListener {
            onSignUpWithEmailClicked()
        }
        val googleSignInButton = findViewById<Button>(R.id.google_sign_in_button)
        googleSignInButton.setOnClickListener {
            sendClickEvent(LOGIN_BUTTON)
            // Google sign-in starts directly only while gdprAccepted is true; otherwise the GDPR
            // screen comes first.
            if (!gdprAccepted){
                goToGDPR(3)
            } else {
                signInWithGoogle()
            }
        }
        // Giving the overlay a click listener makes it clickable, so it consumes taps that would
        // otherwise reach the buttons beneath while it is visible.
        findViewById<FrameLayout>(R.id.loading_view).setOnClickListener {
            Timber.d("handle loading view click")
        }
        val facebookSignInButton = findViewById<Button>(R.id.facebook_sign_in_button)
        facebookSignInButton.setOnClickListener {
            // Forwards the tap to the SDK LoginButton, whose login flow reports to the callback
            // registered in prepareLoginButton.
            findViewById<LoginButton>(R.id.login_facebook_button).callOnClick()
        }
    }

    private fun onSignUpWithEmailClicked() {
        MultiTracker
                .getInstance()
                .logEvent("test_onboarding_activity", "screen=signup", "interaction=click_signup_email")
        sendClickEvent(EMAIL_BUTTON)
        goToSignupSteps()
    }

    private fun prepareLoginButton(button: LoginButton) {
        // Only the email permission is requested.
        button.setPermissions("email")
        // This runs again on each onResume. The callbacks fire when
        // callbackManager.onActivityResult is invoked.
        button.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                presenter.sendLoginButtonClickedEvent(FACEBOOK_BUTTON, "onboardingSignup")
                MultiTracker
                        .getInstance()
                        .logEvent("test_onboarding_activity", "screen=signup", "interaction=click_signup_facebook")
                // Cancel and error clear the cached result, so a later GDPR acceptance finds
                // nothing to sign up with.
                cacheLoginResult(null)
                Timber.d("onCancel: ")
            }
            override fun onError(error: FacebookException) {
                presenter.sendLoginButtonClickedEvent(FACEBOOK_BUTTON, "onboardingSignup")
                MultiTracker
                        .getInstance()
                        .logEvent("test_onboarding_activity", "screen=signup", "interaction=click_signup_facebook")
                cacheLoginResult(null)
                Timber.e(error, ("Facebook login failed."))
            }
            override fun onSuccess(loginResult: LoginResult) {
                // The Facebook signup timer starts only on a successful login.
                presenter.startTracing(TracingOfTimeNamingEnum.SIGNUP_WITH_FACEBOOK)
                MultiTracker
                        .getInstance()
                        .logEvent("test_onboarding_activity", "screen=signup", "interaction=click_signup_facebook")
                sendClickEvent(FACEBOOK_BUTTON)
                cacheLoginResult(loginResult)
                // While GDPR is pending, the result stays cached and doSignUpWithFB runs once the
                // GDPR screen returns 11235 with request code 2.
                if (!gdprAccepted) goToGDPR(2) else doSignUpWithFB()
            }
        })
    }

    private fun showTwoButtonsLayout() {
        val localAlphaSlideDrawable = findViewById<ConstraintLayout>(R.id.signup_buttons_layout)
        localAlphaSlideDrawable.visible()
        val textView = findViewById<TextView>(R.id.onboarding_signup_text_tos)
        // API 24 and later use the two-argument fromHtml with legacy mode; older versions only
        // offer the one-argument form.
        textView.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(
                getString(R.string.signup_accept_tos), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(getString(R.string.signup_accept_tos))
        }
        // LinkMovementMethod makes the links inside the terms text respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinksClickable(true)
    }

    private fun signInWithGoogle() {
        // Shows the loading overlay. Both Google result paths in onActivityResult (canceled and
        // other) hide it again.
        disableUserInteraction()
        startActivityForResult(mGoogleSignInClient?.signInIntent, googleSignInRequestCode)
    }

    internal fun startSocialLogin(provider: LoginProvider){
        // Facebook and Google open the login screen with an empty email and close this screen. Any
        // other provider is ignored and the screen stays open.
        when (provider){
            LoginProvider.Facebook -> {
                navigator.goToLogin(this, "", LoginProvider.Facebook.key)
                finish()
                return
            }
            LoginProvider.Google -> {
                navigator.goToLogin(this, "", LoginProvider.Google.key)
                finish()
                return
            }
            else -> {}
        }
    }

    override fun disableUserInteraction() {
        findViewById<FrameLayout>(R.id.loading_view).visible()
    }

    override fun enableUserInteraction() {
        findViewById<FrameLayout>(R.id.loading_view).gone()
    }

    /**
     * Dispatch goes on resultCode first and requestCode is read only inside the branches, so any
     * result carrying one of these codes is handled here, whichever screen returned it.
     * RESULT_CANCELED is 0, so every canceled result other than Google sign-in lands in the
     * "GDPR not accepted" branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // an account with this email exists: request a password for it
            12124 -> {
                val signupInfo: SignupInfo? =
                    data?.let {
                        // On API 33 and later the typed getter is used. Older versions use the
                        // untyped getter plus a safe cast, so a value of another type becomes
                        // null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra("signupInfo", SignupInfo::class.java)
                        } else {
                            it.getParcelableExtra<Parcelable>("signupInfo") as? SignupInfo
                        }
                    }
                val email = signupInfo?.let {
                    it.email
                } ?: ""
                // A missing extra or an empty email skips the password request without any
                // message.
                if (email.isNotEmpty()) presenter.requestPassword(email)
            }
            // signup steps finished: sign up with the entered data
            53211 -> {
                val signupInfo: SignupInfo? =
                    data?.let {
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra("signupInfo", SignupInfo::class.java)
                        } else {
                            it.getParcelableExtra<Parcelable>("signupInfo") as? SignupInfo
                        }
                    }
                // The result is cached even when null; doSignUpWithMail then sends the user back
                // to the signup steps when the data is missing or incomplete.
                cacheEmailLoginData(signupInfo)
                doSignUpWithMail()
            }
            // GDPR accepted: continue with the signup method that asked for it
            11235 -> {
                gdprAccepted = true
                presenter.setGDPRStatus(true)
                // Each request code reruns the signup that was waiting on GDPR, using the data
                // cached before leaving.
                if (requestCode == 1) doSignUpWithMail()
                if (requestCode == 3) signInWithGoogle()
                if (requestCode == 2) doSignUpWithFB()
            }
            // GDPR not accepted
            0 -> {
                // A canceled Google sign-in only removes the overlay and leaves gdprAccepted
                // unchanged.
                if (requestCode == googleSignInRequestCode) {
                    enableUserInteraction()
                } else {
                    gdprAccepted = false
                    presenter.setGDPRStatus(false)
                }
            }
            else -> {
                when {
                    // Only non-zero result codes such as RESULT_OK (-1) reach this point. Facebook
                    // request codes are handed to callbackManager, which calls the callback from
                    // prepareLoginButton.
                    FacebookSdk.isFacebookRequestCode(requestCode) -> {
                            callbackManager.onActivityResult(requestCode, resultCode, data)
                        }
                    requestCode == googleSignInRequestCode -> {
                        val tracingOfTimeNamingEnum = TracingOfTimeNamingEnum.SIGNUP_WITH_GOOGLE
                        presenter.startTracing(tracingOfTimeNamingEnum)
                        // The task built from the result intent is already completed, so
                        // isSuccessful can be read right away.
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        enableUserInteraction()
                        if (task.isSuccessful) {
                            presenter.doSignUpWithGoogle(task, true)
                        } else {
                            Timber.e(Throwable("Google sign in failed"))
                            // On failure the Google timer is stopped here. On success it is
                            // stopped later in userCreated or showPleaseTryAgain.
                            presenter.stopTracing("onboardingSignup", tracingOfTimeNamingEnum)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_v2)
        // Injection must come before presenter.attach, because the presenter field is set by this
        // call.
        App.getAppComponent().inject(this)
        presenter.attach(this)
        // Stores the OnboardingInfo object itself; onResume hands it to the presenter.
        onboardingInfo = OnboardingInfo
        showTwoButtonsLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onResume() {
        // This work repeats on every resume: presenter state is pushed, the Facebook callback and
        // Google client are rebuilt, listeners are reset and a view event is sent each time.
        super.onResume()
        presenter.setOnboardingInfo(onboardingInfo ?: OnboardingInfo)
        presenter.setGDPRStatus(gdprAccepted)
        presenter.checkForAIDPresent()
        val loginButton = findViewById<LoginButton>(R.id.login_facebook_button)
        prepareLoginButton(loginButton)
        prepareGoogleSignIn()
        initializeListeners()
        val pairs = sendEvent.createSNPLPropertiesMap("view", "onboardingSignup")
        sendEvent.sendSnowplowEvent(pairs)
    }

    override fun profileCreated(userId: Long, userProfileData: Profile) {
        TrackerUtils.updateProfile(this, userId, userProfileData)
    }

    override fun showEmailIsInvalid() = showMessage(R.string.a_alert_text)

    override fun showEmailRequestSuccess() = showMessage(R.string.success_password_requested)

    override fun showLinkWithSocial(email: String, originalLoginProvider: LoginProvider) {
        // Any other provider leaves the button and description empty.
        var buttonText = ""
        var descriptionText = ""
        when (originalLoginProvider){
            LoginProvider.Facebook -> {
                buttonText = getString(R.string.a_login_alert_link_fb_button)
                descriptionText = getString(R.string.a_login_alert_existing_email_description)
            }
            LoginProvider.Google -> {
                buttonText = getString(R.string.a_login_alert_link_google_button)
                // The Google text reuses the Facebook description with "Facebook" replaced by
                // "Google", matched without regard to case.
                descriptionText = getString(R.string.a_login_alert_existing_email_description)
                    .replace("Facebook", "Google", true)
            }
            else -> {}
        }
        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { descriptionText }
            positiveButton {
                // Opens the login screen with this email as an email login.
                buttonText to { goToAskPasswordScreen(email) }
            }
            negativeButton {
                getString(R.string.a_login_alert_cancel_button) to { }
            }
        }.show()
    }

    override fun showNetworkError() = showMessage(R.string.error_please_try_again)

    override fun showPleaseTryAgain() {
        presenter.stopTracing("onboardingSignup", TracingOfTimeNamingEnum.SIGNUP_WITH_GOOGLE)
        presenter.stopTracing("onboardingSignup", TracingOfTimeNamingEnum.SIGNUP_WITH_FACEBOOK)
        showMessage(R.string.error_please_try_again)
    }

    override fun showUserCreatedWithSocial(email: String, availableLoginProvider: LoginProvider) {
        // Any provider other than Facebook or Google gets an empty button label.
        val text = when(availableLoginProvider){
            LoginProvider.Facebook -> getString(R.string.a_login_alert_login_fb_button)
            LoginProvider.Google -> getString(R.string.a_login_alert_login_google_button)
            else -> ""
        }
        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { getString(R.string.a_login_alert_existing_fb_description) }
            positiveButton {
                text to { startSocialLogin(availableLoginProvider) }
            }
            negativeButton {
                // Asks the presenter to request a password for this email.
                getString(R.string.a_login_alert_reset_button) to { presenter.requestPassword(email) }
            }
            neutralButton {
                getString(R.string.a_login_alert_cancel_button) to {}
            }
        }.show()
    }

    override fun showUserCreatedWithUnavailableMethod(email: String) {
        enableUserInteraction()
        alertDialog {
            title { getString(R.string.a_login_alert_welcome_back) }
            description { getString(R.string.a_login_alert_existing_unavailable) }
            positiveButton {
                getString(R.string.a_login_alert_create_button) to { presenter.requestPassword(email) }
            }
            negativeButton {
                getString(R.string.a_login_alert_cancel_button) to {}
            }
        }.show()
    }

    override fun userCreated(newUser: User) {
        Timber.d("userCreated: yay new user! %d %s", newUser.id, newUser.name)
        val appContext = applicationContext
        // Uses the application context so the delayed work does not hold this activity, which
        // finishAffinity closes below. The user update runs after 2.5 s and the Braze event about
        // 10 s later, 12.5 s after creation in total.
        GlobalScope.launch {
            delay(2500)
            TrackerUtils.updateUser(appContext, newUser)
            
            delay(10000)
            Appboy.getInstance(appContext).logCustomEvent("user_created_in_braze", null)
        }
        // Copies the stored music settings, keeping three of the fields and setting the third
        // constructor argument to true.
        val modelFromStorage = workoutDetailDataManager.getModelFromStorage()
        val createdData = WorkoutDetailMusicSettingInitialiseModel(
            modelFromStorage.isActiveVoiceInstructions,
            modelFromStorage.isActiveAsanaMusic,
            true,
            modelFromStorage.indexWorkoutSoundSelected
        )
        workoutDetailDataManager.setModelToStorage(createdData)

        // Marks the music onboarding as seen for later screens that read this key.
        storage.putBoolean("MUSIC_ONBOARDING_SEEN", true)
        // Stops all three signup timers, whichever signup path led here.
        presenter.stopTracing("onboardingSignup", TracingOfTimeNamingEnum.SIGNUP)
        presenter.stopTracing("onboardingSignup",  TracingOfTimeNamingEnum.SIGNUP_WITH_GOOGLE,)
        presenter.stopTracing("onboardingSignup",  TracingOfTimeNamingEnum.SIGNUP_WITH_FACEBOOK,)
        navigator.goToWeeklyGoal(this,
            TypeOfReminders.SET_WEEKLY_GOAL,
            UserNavigationData.default().copy(gender = newUser.gender)
        )
        // finishAffinity closes this activity and those beneath it in the task, so going back does
        // not return to onboarding.
        finishAffinity()
    }
    
    companion object {
        /**
         * Element names sent with click events for the email, Facebook and Google buttons. The
         * Google button sends LOGIN_BUTTON.
         */
        const val EMAIL_BUTTON = "email_button"
        const val FACEBOOK_BUTTON = "facebook_button"
        const val LOGIN_BUTTON = "login_button"
    }
}
