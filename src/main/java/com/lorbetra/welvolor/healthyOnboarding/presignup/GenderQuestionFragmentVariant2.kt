/*
 * Shows a gender question with three choice buttons and a back button, reports the choice to the
 * hosting activity as "f", "m" or "other", then moves on after a short pause. The host is stored
 * only if it implements PreSignupOnboarding.View and is cleared on detach, so every call to it is
 * null-safe. The buttons are found lazily in the inflated view, so they are first read in
 * onViewCreated.
 */
package com.lorbetra.welvolor.healthyOnboarding.presignup

import android.annotation.SuppressLint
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

/**
 * Pre-signup onboarding step asking the user for their gender.
 */
class GenderQuestionFragmentVariant2 : Fragment() {

    /**
     * The first access needs a non-null view, so this must not be read before onCreateView
     * returns.
     */
    private val buttonsArray by lazy {
        with(view!!) {
            arrayOf(
                findViewById<Button>(R.id.gender_female),
                findViewById<Button>(R.id.gender_male),
                findViewById<Button>(R.id.gender_other)
            )
        }
    }

    internal var interaction: PreSignupOnboarding.View? = null

    @SuppressLint("MissingSuperCall")
    override fun getContext(): Context {
        // Falls back to the activity when the fragment has no context, so callers get a non-null
        // Context.
        return super.getContext() ?: activity as Context
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PreSignupOnboarding.View) {
            interaction = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_gender_question_v2,
            container,
            false
        )
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        buttonsArray
            .forEach { it.setOnClickListener(onGenderButtonsClickListener) }

        with(this.view!!) {
            findViewById<ImageView>(R.id.gender_back_button)
                .setOnClickListener { interaction?.back() }
        }

        interaction?.fragmentScreenView(SCREEN_NAME)
    }

    private val onGenderButtonsClickListener: View.OnClickListener = View.OnClickListener { view ->
        view ?: return@OnClickListener

        // Marks only the tapped button as selected and disables all three, so a second tap cannot
        // report another gender before the delayed step runs.
        buttonsArray.forEach {
            val isSelectedButton = view.id == it.id
            it.isSelected = isSelectedButton
            it.isEnabled = false
        }
        // Any id other than the female or male button maps to "other".
        val genderString = when (view.id) {
            R.id.gender_female -> "f"
            R.id.gender_male -> "m"
            else -> "other"
        }
        setGender(genderString)
        // The next step runs 300 ms later, on the looper of the thread that handles the click.
        Handler().postDelayed(
            goToNextRunnable,
            NEXT_DELAY
        )
    }

    private fun setGender(gender: String) {
        interaction?.setGender(gender)
    }

    private val goToNextRunnable = Runnable {
        // Re-enables the buttons before advancing, so they work again if this screen is shown
        // again.
        buttonsArray.forEach { it.isEnabled = true }
        interaction?.next()
    }

    companion object {
        const val SCREEN_NAME = "onboardingGender"
        private const val NEXT_DELAY = 300L

        val newInstance: GenderQuestionFragmentVariant2
            get() = GenderQuestionFragmentVariant2()
    }
}
