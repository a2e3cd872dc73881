/*
 * Shows a birthday wheel picker as one pre-signup onboarding step and passes the chosen date to
 * the host activity. onAttach keeps the host only if it implements PreSignupOnboarding.View, and
 * onDetach clears it. Every callback therefore goes through a nullable reference and does nothing
 * when no such host is attached. Once the view exists, the screen name is reported. The back
 * button calls back(). Continue reads the picker's date, stores it with the screen name, then
 * advances.
 */
package com.lorbetra.welvolor.healthyOnboarding.presignup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.util.customviews.BirthdayWheelView

class BirthdayQuestionFragment : Fragment() {

    /**
     * Set only while attached to a host that implements PreSignupOnboarding.View, and null
     * otherwise.
     */
    internal var interaction: PreSignupOnboarding.View? = null

    private fun clickContinue() {
        interaction?.let {
            // Click listeners fire only while the view exists, so requireView here finds the
            // inflated layout.
            val birthdate = requireView().findViewById<BirthdayWheelView>(R.id.birthday_picker).date
            // setBirthdate runs before next(), so the host already holds the date when it moves to
            // the following step.
            it.setBirthdate(birthdate, SCREEN_NAME)
            it.next()
        }
    }

    // Falls back to the host activity when the fragment has no context of its own
    override fun getContext(): Context {
        return super.getContext() ?: activity as Context
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PreSignupOnboarding.View) {
            interaction = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_birthday_question, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.birthday_back_button).setOnClickListener { interaction?.back() }
        requireView().findViewById<Button>(R.id.continue_button).setOnClickListener { clickContinue() }
        interaction?.fragmentScreenView(SCREEN_NAME)
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    companion object {
        const val SCREEN_NAME = "onboardingDob"

        /**
         * Each read of this getter builds a new fragment with no arguments.
         */
        val newInstance: BirthdayQuestionFragment
            get() = BirthdayQuestionFragment()
    }

}
