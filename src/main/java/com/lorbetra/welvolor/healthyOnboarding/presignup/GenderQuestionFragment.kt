/*
 * Asks for gender with three buttons and moves the onboarding forward after a short pause. A tap
 * marks the tapped button selected and disables all three. It then sends a code of "f", "m" or
 * "other" to the host. After that it posts a runnable that re-enables the buttons and calls next()
 * once NEXT_DELAY has passed. As in the birthday fragments, the host is held only between onAttach
 * and onDetach and only if it implements PreSignupOnboarding.View.
 */
package com.lorbetra.welvolor.healthyOnboarding.presignup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R

class GenderQuestionFragment : Fragment() {

    internal var interaction: PreSignupOnboarding.View? = null

    /**
     * Lazy, so it must first be read once the view exists; onViewCreated does that, and the array
     * then keeps those three Button instances.
     */
    private val buttonsArray by lazy {
        arrayOf(
                requireView().findViewById<Button>(R.id.gender_female),
                requireView().findViewById<Button>(R.id.gender_male),
                requireView().findViewById<Button>(R.id.gender_other)
        )
    }

    /**
     * Re-enables the buttons before next(), so they accept taps again if this view is still shown
     * afterwards.
     */
    private val goToNextRunnable = Runnable {
        buttonsArray.forEach { button -> button.isEnabled = true }
        interaction?.next()
    }

    /* view click listeners */
    private val onGenderButtonsClickListener: View.OnClickListener = View.OnClickListener { view ->
        if (view != null) {
            // Disabling all buttons blocks further taps during the delay, so only one gender is
            // sent per tap cycle.
            buttonsArray.forEach { button ->
                button.isSelected = view.id == button.id
                button.isEnabled = false
            }

            // Any id other than female or male, in practice gender_other, maps to "other".
            setGender(if (view.id == R.id.gender_female) {
                "f"
            } else if (view.id == R.id.gender_male) {
                "m"
            } else {
                "other"
            })

            // The listener runs on the main thread, so this Handler posts to the main looper and
            // the runnable runs there after 300 ms.
            Handler().postDelayed(goToNextRunnable, NEXT_DELAY)
        }
    }

    private fun setGender(gender: String) {
        interaction?.setGender(gender)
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gender_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonsArray.forEach { button -> button.setOnClickListener(onGenderButtonsClickListener) }
        requireView().findViewById<ImageView>(R.id.gender_back_button).setOnClickListener { interaction?.back() }
        interaction?.fragmentScreenView(SCREEN_NAME)
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    companion object {
        const val SCREEN_NAME = "onboardingGender"
        /**
         * Milliseconds between a gender tap and the call to next().
         */
        private const val NEXT_DELAY = 300L

        val newInstance: GenderQuestionFragment
            get() = GenderQuestionFragment()
    }

}
