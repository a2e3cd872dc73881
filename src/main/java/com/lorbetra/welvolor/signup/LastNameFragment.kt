/*
 * Shows the last-name step of email signup on the same onboarding layout as the first-name step,
 * with the progress bar at 100. onViewCreated fills the question, hint, keyboard type and
 * progress, then wires the next button. On a click, isInputValid checks the answer. Only a
 * non-empty answer is passed to EmailSignupStepsActivity.setLastName, followed by the activity's
 * next(). Unlike the first-name step, no navigation action is fired here; moving on is left to
 * next().
 */
package com.lorbetra.welvolor.signup

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavBaseFragment
import com.lorbetra.welvolor.core.extentions.showMessage
import com.google.android.material.textfield.TextInputLayout

class LastNameFragment : NavBaseFragment() {

    override val SCREEN_NAME: String  = "onboardingLastName"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            com.lorbetra.welvolor.R.layout.content_healthy_onboarding_fragment,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(com.lorbetra.welvolor.R.id.signup_question).text =
            getString(com.lorbetra.welvolor.R.string.a_surname_signup)

        val hint = getString(com.lorbetra.welvolor.R.string.profile_last_name_empty)
        requireView().findViewById<EditText>(R.id.signup_answer).hint = hint
        requireView().findViewById<EditText>(R.id.signup_answer).inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS

        requireView().findViewById<TextView>(R.id.progress_text).text =
            getString(R.string.daypart_healthy_onboarding_four)
        requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = 100

        requireView().findViewById<Button>(com.lorbetra.welvolor.R.id.nextButton).setOnClickListener {
            // If the host is not an EmailSignupStepsActivity, the safe cast gives null and a click
            // does nothing at all, even for valid input.
            if (isInputValid()) {
                (activity as? EmailSignupStepsActivity)?.run {
                    // Inside run the receiver is the activity, so this findViewById searches the
                    // activity's view hierarchy rather than requireView() as elsewhere in this
                    // class. setLastName is called before next(), so the name is already set when
                    // next() runs.
                    setLastName(findViewById<EditText>(R.id.signup_answer).text.toString())
                    next()
                }

            }
        }
    }

    private fun isInputValid(): Boolean {
        // Works like the first-name check: an empty answer focuses the field, turns on the
        // layout's error state, shows the same error_name_required text and returns false.
        // Whitespace-only input, such as "  ", still passes.
        return if (requireView().findViewById<EditText>(R.id.signup_answer).text.isNullOrEmpty()) {
            // Show error message
            requireView().findViewById<EditText>(R.id.signup_answer).requestFocus()
            requireView().findViewById<TextInputLayout>(R.id.layout_answer)
                .isErrorEnabled = true
            val errorMessage = getString(com.lorbetra.welvolor.R.string.error_name_required)
            showErrorMessage(errorMessage)

            false

        } else {
            true
        }
    }

    /**
     * Shows nothing if the host is not an AppCompatActivity, since the safe cast then yields null.
     */
    private fun showErrorMessage(message: String) {
        (activity as? AppCompatActivity)?.showMessage(message)
    }
}
