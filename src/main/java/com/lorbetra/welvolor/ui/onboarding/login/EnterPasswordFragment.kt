/*
 * Collects a password for an email passed in through the fragment's arguments and hands both to
 * the host's login presenter. The host activity is reached through parent, which onAttach fills
 * only when the activity implements LoginContract.View; every presenter call and screen event goes
 * through it. A Next tap validates the password field, then locks the button and shows a spinner.
 * The spinner and lock stay until the presenter's callback runs onPasswordCheckingFinished, which
 * restores the idle look whatever the outcome.
 */
package com.lorbetra.welvolor.ui.onboarding.login

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.resolveLoginProviderByKey
import timber.log.Timber

class EnterPasswordFragment : Fragment() {
    /**
     * Keys for the arguments bundle, which emailForLogin and socialLoginProviderToLink read back,
     * plus the screen id reported on every resume.
     */
    companion object {
        const val SCREEN_NAME = "loginPassword"
        const val EMAIL_FOR_LOGIN = "emailForLogin"
        const val SOCIAL_LOGIN_METHOD = "socialLogin"
    }

    /**
     * Applies a background tint and text colour, both resolved from colour resource ids. A view
     * that is not a Button is left unchanged, because the safe cast skips the apply block.
     */
    private fun changeButtonStyle(clickedButton: View, bgColorId: Int, textColorId: Int) {
        val bgColor = ColorStateList.valueOf(clickedButton.resolveColor(bgColorId))
        (clickedButton as? Button)?.apply {
            setTextColor(resolveColor(textColorId))
            backgroundTintList = bgColor
        }
    }

    /**
     * Stays null when the host activity does not implement LoginContract.View; every call made
     * through it is then silently skipped.
     */
    private var parent: LoginContract.View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_login_password, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including a return from the background, so the same screen can be
        // reported more than once.
        parent?.sendScreenViewEvent(SCREEN_NAME)
    }

    /**
     * Restores the idle state: it hides the spinner, brings back the accent tint and re-enables
     * the Next button.
     */
    private fun hidePasswordChecking() {
        requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone()
        requireView().findViewById<Button>(R.id.nextButton).let {
            changeButtonStyle(it, R.color.colorAccent, R.color.white)
        }
        requireView().findViewById<Button>(R.id.nextButton).apply {
            isEnabled = true
            isClickable = true
        }
        requireView().findViewById<Button>(R.id.nextButton).invalidate()
    }

    /**
     * Only null or empty text fails, so a password made of spaces such as "   " still counts as
     * valid.
     */
    private fun isValidPassword(s: String?): Boolean {
        return !(s == null || s.isEmpty())
    }

    private fun onLoginButtonClicked() {
        // The text of the loginEmailEt field is what gets checked here and sent as the password
        // below.
        if (isValidPassword(requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString())) {
            showPasswordChecking()
            // The spinner is shown before this call, so the disabled button stops a second tap
            // from starting another login while one is in flight.
            parent?.loginPresenter?.doLoginWithPassword(
                emailForLogin,
                requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString(),
                socialLoginProviderToLink
            ) {
                onPasswordCheckingFinished(it)
            }
        } else {
            (requireActivity() as? AppCompatActivity)?.showMessage(R.string.a_please_enter_password)
        }
    }

    /**
     * Both a successful and a failed login end here; the result is only logged, and the button is
     * re-enabled either way.
     */
    private fun onPasswordCheckingFinished(wasLoginSuccessful: Boolean) {
        Timber.d("wasLoginSuccessful : $wasLoginSuccessful")
        hidePasswordChecking()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so an unrelated host gives null instead of throwing.
        parent = context as? LoginContract.View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<TextView>(R.id.text_reset_password).setOnClickListener {
            // Asks the presenter to request a password for the email from the arguments, which may
            // be an empty string.
            parent?.loginPresenter?.requestPassword(emailForLogin)
        }
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            onLoginButtonClicked()
        }
        requireView().findViewById<ImageView>(R.id.password_back_button).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The mirror of hidePasswordChecking: grey tint, visible spinner, and a button that is neither
     * enabled nor clickable.
     */
    private fun showPasswordChecking() {
        requireView().findViewById<ProgressBar>(R.id.progressBar_loading).visible()
        requireView().findViewById<Button>(R.id.nextButton).let {
            changeButtonStyle(it, R.color.c5grey, R.color.white)
        }
        requireView().findViewById<Button>(R.id.nextButton).apply {
            isEnabled = false
            isClickable = false
        }
        requireView().findViewById<Button>(R.id.nextButton).invalidate()
    }

    /**
     * Read fresh from the arguments on each access; an empty string stands in when the bundle or
     * key is missing.
     */
    private val emailForLogin: String
        get() {
            return arguments?.getString(
                EMAIL_FOR_LOGIN
            ) ?: ""
        }

    /**
     * A missing key becomes an empty string before lookup, so resolveLoginProviderByKey always
     * receives a non-null key.
     */
    private val socialLoginProviderToLink: LoginProvider?
        get() {
            val key = arguments?.getString(SOCIAL_LOGIN_METHOD, "") ?: ""
            return resolveLoginProviderByKey(key)
        }
}
