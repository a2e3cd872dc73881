/*
 * Collects an email, validates it locally, then asks the host's login presenter whether an email
 * login is possible, showing a loading state until the presenter's callback returns. The host is
 * captured in onAttach as a LoginContract.View, and if it does not implement that interface,
 * parent stays null and every presenter call and screen event is silently skipped.
 * showEmailChecking greys out and disables the next button, and hideEmailChecking restores it when
 * the result arrives. onDestroyView cancels any pending check.
 */
package com.lorbetra.welvolor.ui.onboarding.login.fragments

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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.isEmail
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.ui.onboarding.login.LoginContract
import timber.log.Timber
import java.util.Locale

/**
 * Login step asking for the user's email and checking whether an email login is possible.
 */
class EnterEmailFragment : Fragment()
{
    private var parent: LoginContract.View? = null
    private val SCREEN_NAME = "loginEmail"

    /**
     * The background color is resolved for any view, but only a Button gets it applied; other
     * views are left unchanged.
     */
    private fun changeButtonStyle(button: View, backgroundColorId: Int, textColorId: Int) {
        val colorStateList = ColorStateList.valueOf(button.resolveColor(backgroundColorId))
        (button as? Button)?.apply {
            this.setTextColor(resolveColor(textColorId))
            this.backgroundTintList = colorStateList
        }
    }

    private fun hideEmailChecking() {
        requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone()
        changeButtonStyle(requireView().findViewById(R.id.nextButton), R.color.colorAccent, R.color.white)
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = true
        requireView().findViewById<Button>(R.id.nextButton).isClickable = true
        requireView().findViewById<Button>(R.id.nextButton).invalidate()
    }

    private fun isValidEmail(email: String): Boolean {
        //empty check

        if (email.isEmpty()) return false
        // format check
        if (!email.isEmail()) return false

        // - common typos
        if (email.endsWith(".con", true)) return false
        if (email.contains("gmial", true)) return false
        if (email.contains("hotmial", true)) return false

        return true
    }

    /**
     * The found flag is only logged, so either outcome just restores the button.
     */
    private fun onEmailCheckFinish(wasEmailFound: Boolean) {
        Timber.d("wasEmailFound : $wasEmailFound")
        hideEmailChecking()
    }

    private fun onNextButtonClicked() {
        val mail = requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString()
        // Validation runs on the raw text, but the presenter receives it lowercased with the
        // default locale.
        if (isValidEmail(mail)) {
            showEmailChecking()
            parent?.loginPresenter?.checkIfEmailLoginPossible(
                requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString().lowercase(Locale.getDefault())
            ) {
                onEmailCheckFinish(it)
            }
        } else {
            (requireActivity() as? AppCompatActivity)?.showMessage(R.string.a_enter_valid_email)
        }
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            onNextButtonClicked()
        }

        requireView().findViewById<ImageView>(R.id.email_back_button).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun showEmailChecking() {
        requireView().findViewById<ProgressBar>(R.id.progressBar_loading).visible()
        changeButtonStyle(requireView().findViewById(R.id.nextButton), R.color.c5grey, R.color.white)
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = false
        requireView().findViewById<Button>(R.id.nextButton).isClickable = false
        requireView().findViewById<Button>(R.id.nextButton).invalidate()
    }

    /**
     * Whether or not the host implements the contract, attaching succeeds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.parent = context as? LoginContract.View
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login_email, container, false)
    }

    /**
     * The result callback calls requireView(), which throws once the view is gone, so the pending
     * check is cancelled here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        parent?.loginPresenter?.cancelCheckEmailJob()
    }

    /**
     * The event is sent on every resume, so returning to this step logs it again.
     */
    override fun onResume() {
        super.onResume()
        parent?.sendScreenViewEvent(SCREEN_NAME)
    }

    /**
     * The listeners look up views with requireView(), which only works after the layout from
     * onCreateView exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
