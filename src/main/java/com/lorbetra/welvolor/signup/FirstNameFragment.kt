/*
 * Shows the first-name step of email signup on a shared onboarding layout, reusing its question,
 * answer, progress and next-button views. onViewCreated fills in the question text, hint, keyboard
 * type and progress, then wires the next button. On a click, isInputValid checks the answer. Only
 * when it passes is the text handed to the hosting EmailSignupStepsActivity and the navigation
 * action to the last-name step fired.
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
import androidx.navigation.fragment.findNavController

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavBaseFragment
import com.lorbetra.welvolor.core.extentions.showMessage
import com.google.android.material.textfield.TextInputLayout

class FirstNameFragment : NavBaseFragment() {

    override val SCREEN_NAME: String = "onboardingFirstName"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(
            R.layout.content_healthy_onboarding_fragment,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.signup_question).text =
            getString(R.string.a_name_signup)

        val hint = getString(R.string.profile_first_name_empty)

        requireView().findViewById<EditText>(R.id.signup_answer).hint = hint
        // Combining TYPE_CLASS_TEXT with CAP_WORDS asks the soft keyboard to start each word in
        // capitals, so typing "anna maria" is offered as "Anna Maria".
        requireView().findViewById<EditText>(R.id.signup_answer).inputType =
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_WORDS

        requireView().findViewById<TextView>(R.id.progress_text).text =
            getString(R.string.daypart_healthy_onboarding_three)
        // The last-name step fills the same layout and sets 100 here.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = 75

        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            // The name is stored only if the host is an EmailSignupStepsActivity, because the safe
            // cast yields null otherwise; the navigate call below sits outside that cast and runs
            // either way.
            if (isInputValid()) {
                (activity as? EmailSignupStepsActivity)?.setFirstName(
                    requireView().findViewById<EditText>(R.id.signup_answer).text.toString())
                findNavController().navigate(R.id.action_firstNameFragment_to_lastNameFragment)
            }
        }
    }

    /**
     * Only zero length fails, so an answer of a single space passes. On empty input it focuses the
     * field, switches on the error state of the surrounding TextInputLayout, shows a message and
     * returns false.
     */
    private fun isInputValid(): Boolean =
        if (requireView().findViewById<EditText>(R.id.signup_answer).text.isNullOrEmpty()) {
            // Show error message
            requireView().findViewById<EditText>(R.id.signup_answer).requestFocus()
            requireView().findViewById<TextInputLayout>(R.id.layout_answer).isErrorEnabled = true
            val errorMessage = getString(R.string.error_name_required)
            showErrorMessage(errorMessage)

            false

        } else {
            true
        }

    /**
     * Shows nothing if the host is not an AppCompatActivity, since the safe cast then yields null.
     */
    private fun showErrorMessage(message: String) {
        (activity as? AppCompatActivity)?.showMessage(message)
    }


}
