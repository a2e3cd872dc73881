/*
 * Shows the screen where the user picks a login method, starts Google or Facebook sign-in, and
 * passes the results to the host activity's login presenter. onAttach stores the host as parent
 * only if it implements LoginContract.View; every action goes through parent?.loginPresenter, so
 * with any other host, clicks and results are silently dropped. onViewCreated wires the buttons
 * and may then auto-click the provider named in the arguments under SOCIAL_LOGIN_METHOD. Both
 * providers return through onActivityResult: Facebook request codes go to the shared
 * callbackManager, which calls facebookButtonCallback, and RC_GOOGLE_SIGN_IN results are unpacked
 * here.
 */
package com.lorbetra.welvolor.ui.onboarding.login.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.onboarding.login.LoginContract
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.resolveLoginProviderByKey
import com.lorbetra.welvolor.util.clickIt
import com.lorbetra.welvolor.util.forceText
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.tasks.Task
import timber.log.Timber

class LoginMethodFragment : Fragment() {

    companion object {
        /**
         * Argument key whose string value is resolved through resolveLoginProviderByKey to choose
         * a provider to start automatically.
         */
        const val SOCIAL_LOGIN_METHOD = "socialLogin"
    }

    private var parent: LoginContract.View? = null

    /**
     * Marks Google results in onActivityResult; Facebook codes are tested first, so this value
     * must not be one the Facebook SDK claims.
     */
    private val RC_GOOGLE_SIGN_IN = 16
    /**
     * Cleared after the first auto-click so that later onViewCreated calls on the same instance,
     * such as a view rebuilt from the back stack, do not start sign-in again.
     */
    private var shouldCheckPreselected = true
    /**
     * only check social login provider if it's explicity requested
     */
    private fun checkPreSelectedLoginMethod() {
        if (shouldCheckPreselected && getPreselectedSocialLoginMethod() != null) {
            shouldCheckPreselected = false
            when (getPreselectedSocialLoginMethod()) {
                LoginProvider.Google -> {
                    val button = requireView().findViewById<SignInButton>(R.id.google_sign_in_button)
                    button.clickIt()
                }
                LoginProvider.Facebook -> {
                    // This relies on the click handling and callback that setupListeners attached
                    // to the button, so it must run after setupListeners.
                    requireView().findViewById<LoginButton>(R.id.login_button).callOnClick()
                }
                else -> {}
            }
        }
    }

    private fun getPreselectedSocialLoginMethod(): LoginProvider? {
        // With no arguments bundle this yields null, so no auto-click happens.
        val preselected = arguments?.getString(SOCIAL_LOGIN_METHOD, "")
        return preselected?.let { resolveLoginProviderByKey(it) }
    }

    /**
     * Lazy so that requireActivity and getString run only on the first Google click, when the
     * fragment is surely attached.
     */
    private val mGoogleSignInClient: GoogleSignInClient by lazy {
        initializeGoogleSignIn()
    }
    /**
     * The same instance must be registered on the button and receive onActivityResult; lazy keeps
     * it single.
     */
    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     *  on facebook sign in success Facebook will call onActivityResult. We'll forward the facebook loginResult from  callbackManager
     */
    private val facebookButtonCallback: FacebookCallback<LoginResult> by lazy {
        object : FacebookCallback<LoginResult> {
            /**
             * Cancel and error only log, so the user stays on this screen.
             */
            override fun onCancel() {
                Timber.d("onCancel: ")
            }

            override fun onError(error: FacebookException) {
                Timber.d("onError: $error")
                error.printStackTrace()
            }

            override fun onSuccess(loginResult: LoginResult) {
                parent?.loginPresenter?.doLoginWithFacebook(loginResult, false)
            }

        }
    }

    private fun googleSignIn() {
        val signInIntent = mGoogleSignInClient.signInIntent
        // Called on the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
    }

    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        val loginPresenter = parent?.loginPresenter
        loginPresenter?.doLoginWithGoogle(completedTask, false)
    }

    private fun initializeGoogleSignIn(): GoogleSignInClient {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.google_sign_in_web_client_id))
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        return GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.request_maillogin).setOnClickListener {
            parent?.goToAskEmailScreen()
        }
        requireView().findViewById<SignInButton>(R.id.google_sign_in_button).setOnClickListener {
            googleSignIn()
        }
        requireView().findViewById<LoginButton>(R.id.login_button).setReadPermissions("email")
        // Makes the Facebook login start from this fragment so that its result reaches this
        // fragment's onActivityResult.
        requireView().findViewById<LoginButton>(R.id.login_button).setFragment(this)
        requireView().findViewById<LoginButton>(R.id.login_button).registerCallback(callbackManager,
            facebookButtonCallback
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == RC_GOOGLE_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // The presenter only ever gets successful tasks; failures are logged and the screen
            // stays open.
            if (task.isSuccessful)
                handleGoogleSignInResult(task)
            else
                Timber.e(Throwable("google login not successful"))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        // Listeners must be wired before the preselected provider is auto-clicked.
        checkPreSelectedLoginMethod()
        requireView().findViewById<SignInButton>(R.id.google_sign_in_button).forceText(R.string.common_signin_button_text_long)
    }

}
