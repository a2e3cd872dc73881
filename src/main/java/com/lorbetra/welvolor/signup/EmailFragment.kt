/*
 * Runs the email step of onboarding: it inflates the shared onboarding layout, fills in the email
 * question, hint and progress, and checks the answer when Next is tapped. Blank input and badly
 * formed input each show their own error message. Valid input is lowercased and passed to the host
 * activity through setEmail, but only when that activity is an EmailSignupStepsActivity. The Next
 * button stays disabled with a loading indicator until the callback reaches onEmailCheckFinish,
 * which turns the button back on.
 */
package com.lorbetra.welvolor.signup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavBaseFragment
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.isEmail
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible

import kotlinx.android.synthetic.main.content_healthy_onboarding_fragment.*
import kotlinx.android.synthetic.main.content_healthy_onboarding_fragment.view.*

import timber.log.Timber

class EmailFragment : NavBaseFragment() {

    override val SCREEN_NAME: String
        get() = "onboardingEmail"

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.content_healthy_onboarding_fragment, container, false)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val question = view.signup_question
        question.text = getString(R.string.a_email_signup)

        val hint = getString(R.string.a_email_signup_hint)
        view.signup_answer.hint = hint

        view.progress_text.text =
            getString(R.string.daypart_healthy_onboarding_one)
        view.progress_bar.progress = 25

        // Blank input is tested first so that it gets the required message, not the invalid one;
        // isInputValid would reject blank text too.
        view.nextButton.setOnClickListener {
            if (view.signup_answer.text.isNullOrEmpty()) {
                showEmptyEmailErrorLayout()
            } else if (!isInputValid()) {
                showErrorLayout()
            } else {
                view.layout_answer.isErrorEnabled = false
                // The button is disabled before setEmail runs, so further taps cannot start a
                // second check while one is pending.
                showEmailChecking()
                (activity as? EmailSignupStepsActivity)?.setEmail(
                    view.signup_answer.text.toString().lowercase()
                ) { wasEmailFound ->
                    onEmailCheckFinish(wasEmailFound)
                }
            }
        }
    }

    fun isInputValid(): Boolean {
        return !view?.signup_answer?.text.isNullOrEmpty() && view?.signup_answer?.text.toString()
            .isEmail() && !view?.signup_answer?.text.toString()
            .endsWith(".con", true) && !view?.signup_answer?.text.toString()
            .contains("gmial", true) && !view?.signup_answer?.text.toString()
            .contains("hotmial", true)
    }

    /**
     * Only logs the result and restores the button; whether the email was found changes nothing
     * else in this fragment.
     */
    fun onEmailCheckFinish(wasEmailFound: Boolean) {
        Timber.d("wasEmailFound : $wasEmailFound")
        hideEmailChecking()
    }

    /**
     * Uses synthetic view accessors, so it needs the fragment's view to exist and must not run
     * before onViewCreated.
     */
    fun showEmailChecking() {
        progressBar_loading.visible()
        changeButtonStyle(nextButton, R.color.c5grey, R.color.white)
        nextButton.isEnabled = false
        nextButton.isClickable = false
        nextButton.invalidate()
    }

    private fun hideEmailChecking() {
        progressBar_loading.gone()
        changeButtonStyle(nextButton, R.color.colorAccent, R.color.white)
        nextButton.isEnabled = true
        nextButton.isClickable = true
        nextButton.invalidate()
    }

    /**
     * Both colours are resolved through the view; if the view is not a Button, the safe-call scope
     * makes the text and tint changes do nothing.
     */
    private fun changeButtonStyle(button: View, backgroundColorId: Int, textColorId: Int) {
        val context = context
        val backgroundColor = ColorStateList.valueOf(button.resolveColor(backgroundColorId))
        with((button as? Button)) {
            this?.setTextColor(button.resolveColor(textColorId))
            this?.backgroundTintList = backgroundColor
        }
    }

    private fun showErrorMessage(message: String) {
        (activity as? AppCompatActivity)?.showMessage(message)
    }

    /**
     * Shares the focus and error-flag steps with showErrorLayout; the two differ only in the
     * message string shown.
     */
    fun showEmptyEmailErrorLayout() {
        view?.signup_answer?.requestFocus()
        view?.layout_answer?.isErrorEnabled = true
        showErrorMessage(getString(R.string.a_email_required))
    }
    fun showErrorLayout() {
        view?.signup_answer?.requestFocus()
        view?.layout_answer?.isErrorEnabled = true
        showErrorMessage(getString(R.string.a_email_invalid))
    }
}
