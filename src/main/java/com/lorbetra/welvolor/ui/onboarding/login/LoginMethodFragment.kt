/*
 * Shows the login-method screen and passes Google and Facebook sign-in results to the host's login
 * presenter. The Google button starts the Google sign-in intent with request code 16. The visible
 * Facebook button clicks the SDK LoginButton, whose callback is registered on a lazily created
 * CallbackManager. onActivityResult sends each returned result either to that CallbackManager or
 * to the Google handler. The host must implement LoginContract.View, or every handoff does
 * nothing.
 */
package com.lorbetra.welvolor.ui.onboarding.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.resolveLoginProviderByKey
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task

import timber.log.Timber

import com.facebook.FacebookSdk

class LoginMethodFragment : Fragment() {

    /**
     * Set in onAttach by a safe cast, so it stays null when the host lacks the contract and every
     * parent?. call below is skipped.
     */
    var parent: LoginContract.View? = null

    /**
     * Matched in onActivityResult only after Facebook request codes have been ruled out.
     */
    private val RC_GOOGLE_SIGN_IN = 16

    private fun initializeGoogleSignIn(): GoogleSignInClient {

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(getString(R.string.google_sign_in_web_client_id)).build()
        // Build a GoogleSignInClient with the options specified by gso.
        return GoogleSignIn.getClient(requireActivity(), gso)
    }


    /**
     * The same instance gets the callback registration in setupListeners and the results in
     * onActivityResult; lazy gives both the one object.
     */
    private val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()

    }

    /**
     * Cancel and error are only logged; only a successful result reaches the presenter.
     */
    private val facebookButtonCallback: FacebookCallback<LoginResult> by lazy {

        object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                Timber.d("onCancel: ")
            }

            override fun onError(error: FacebookException) {
                Timber.d("onError: $error")
                error.printStackTrace()
            }

            override fun onSuccess(result: LoginResult) {
                parent?.loginPresenter?.doLoginWithFacebook(result, false)
            }
        }
    }

    /**
     * Built on first click rather than at construction, because initializeGoogleSignIn needs
     * requireActivity and getString, which need an attached fragment.
     */
    private val mGoogleSignInClient: GoogleSignInClient by lazy {
        initializeGoogleSignIn()
    }

    /*
     * If this Fragment is constructed with [SOCIAL_LOGIN_METHOD] param,
     * spoof a button click
     */
    private val preselectedSocialLoginMethod: LoginProvider?
        get() {
            val args: Bundle? = arguments

            // With no arguments there is no preselection; a missing key hands the default to
            // resolveLoginProviderByKey.
            return if (args != null) {
                args.getString(SOCIAL_LOGIN_METHOD, "")?.let { resolveLoginProviderByKey(it) }
            } else {
                null
            }
        }

    /**
     * Cleared once a provider resolves, so the automatic click fires at most once per fragment
     * instance even if onViewCreated runs again for a recreated view.
     */
    private var shouldCheckPreselected: Boolean = true

    private fun checkPreSelectedLoginMethod() {

        if (shouldCheckPreselected) {

            preselectedSocialLoginMethod?.let {
                shouldCheckPreselected = false

                // Only Google and Facebook map to buttons; any other provider returns without
                // clicking, and since the flag is already cleared it is not retried.
                val preSelectedButtonId: Int = when (it) {
                    LoginProvider.Google -> {
                        R.id.google_sign_in_button
                    }
                    LoginProvider.Facebook -> {
                        R.id.facebook_sign_in_button
                    }
                    else -> {
                        return
                    }
                }

                // callOnClick runs the listener attached in setupListeners, which is why
                // onViewCreated calls setupListeners first.
                requireView().findViewById<Button>(preSelectedButtonId).callOnClick()
            }
        }
    }

    private fun googleSignIn() {
        // The result comes back through onActivityResult under RC_GOOGLE_SIGN_IN.
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        startActivityForResult(
            signInIntent,
            RC_GOOGLE_SIGN_IN
        )
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        parent?.loginPresenter?.doLoginWithGoogle(completedTask, false)
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.request_maillogin).setOnClickListener { onMailLoginClick(this, it) }
        requireView().findViewById<ImageView>(R.id.signup_back_button).setOnClickListener { onSignupBackClick(this, it) }
        requireView().findViewById<Button>(R.id.google_sign_in_button).setOnClickListener { onGoogleSignInClick(this, it) }
        requireView().findViewById<Button>(R.id.facebook_sign_in_button).setOnClickListener { clickFacebookLoginButton(this, it) }
        // The SDK button asks for the email permission and reports through callbackManager to
        // facebookButtonCallback; facebook_sign_in_button only forwards clicks to it.
        requireView().findViewById<LoginButton>(R.id.login_facebook_button).setPermissions("email")
        requireView().findViewById<LoginButton>(R.id.login_facebook_button).registerCallback(callbackManager, facebookButtonCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);

        // Pass the activity result back to the Facebook SDK
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == RC_GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // A failed task is only logged, so the presenter receives only successful tasks.
            if (task.isSuccessful) {
                handleGoogleSignInResult(task)
            } else {
                Timber.e(Throwable("google login not successful"))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the host activity context; a non-implementing host leaves parent null instead of
        // throwing.
        parent = context as? LoginContract.View
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_method, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        checkPreSelectedLoginMethod()

        requireView().findViewById<TextView>(R.id.onboarding_signup_text_tos).apply {
            // The overload with FROM_HTML_MODE_LEGACY exists from API 24 (N); older devices use
            // the single-argument form.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(getString(R.string.signup_accept_tos), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(getString(R.string.signup_accept_tos))
            }
            // Without a movement method the links in the terms text would render but not respond
            // to taps.
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true
        }

    }

    companion object {

        /**
         * Argument key read by preselectedSocialLoginMethod to choose a button to click
         * automatically.
         */
        const val SOCIAL_LOGIN_METHOD = "socialLogin"

        /**
         * Clicking the SDK button makes the Facebook SDK run its own login flow, whose result
         * returns via onActivityResult.
         */
        private fun clickFacebookLoginButton(fragment: LoginMethodFragment,view: View) {
            fragment.requireView().findViewById<LoginButton>(R.id.login_facebook_button).callOnClick()
        }

        private fun onMailLoginClick(fragment: LoginMethodFragment,view: View) {
            fragment.parent?.goToAskEmailScreen()
        }

        private fun onSignupBackClick(fragment: LoginMethodFragment,view: View) {
            fragment.parent?.goToOnboarding()
        }

        private fun onGoogleSignInClick(fragment: LoginMethodFragment,view: View) {
           fragment.googleSignIn()
        }
    }
}
