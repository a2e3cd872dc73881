/*
 * Shows the password step of email signup, reusing a generic question-and-answer layout filled
 * with password text, a visibility toggle and step-two progress. When Next is tapped, the typed
 * text is checked for length. If it passes, it is handed to the host EmailSignupStepsActivity and
 * the screen moves on to the first-name step. If it fails, the field is focused, put in an error
 * state, and a message is shown through the activity.
 */
package com.lorbetra.welvolor.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavBaseFragment
import com.lorbetra.welvolor.core.extentions.showMessage
import kotlinx.android.synthetic.main.content_healthy_onboarding_pw_fragment.view.*

class PasswordFragment : NavBaseFragment() {

    override val SCREEN_NAME: String
        get() = "onboardingPassword"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.content_healthy_onboarding_pw_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().signup_question.text = getString(R.string.a_signup_create_password)
        requireView().signup_answer.hint = getString(R.string.a_login_password_hint)
        requireView().layout_answer.isPasswordVisibilityToggleEnabled = true
        requireView().progress_text.text = getString(R.string.daypart_healthy_onboarding_two)
        requireView().progress_bar.progress = 50

        requireView().nextButton.setOnClickListener {
            if (isInputValid()) {
                (activity as? EmailSignupStepsActivity)?.setPassword(requireView().signup_answer.text.toString())
                findNavController().navigate(R.id.action_passwordFragment_to_firstNameFragment)
            }
        }
    }

    // A password needs at least 6 characters
    private fun isInputValid(): Boolean {
        // The null check runs before toString, so null text never reaches the length test; "abcde"
        // (5) fails while "abcdef" (6) passes.
        if (requireView().signup_answer.text.isNullOrEmpty() || requireView().signup_answer.text.toString().length < 6) {
            showErrorLayout()
            return false
        } else {
            return true
        }
    }

    private fun showErrorLayout() {
        requireView().signup_answer.requestFocus()
        // Only the layout's error state is switched on here; the message text itself goes out
        // through the activity in showErrorMessage.
        requireView().layout_answer.isErrorEnabled = true
        val error = getString(R.string.a_password_length)
        showErrorMessage(error)
    }

    private fun showErrorMessage(error: String) {
        (activity as? AppCompatActivity)?.let {
            it.showMessage(error)
        }
    }
}
