/*
 * Shows the first onboarding page, where the user picks a gender or chooses to log in. Once the
 * view exists, it stops both app-open-to-landing traces and wires four debounced buttons. Each
 * gender button reports the click to the parent pager, stores a gender code on it and advances
 * with next(), while the login button reports the click and hands over to the parent's login flow.
 * The root's top and bottom padding grow by the system insets.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.healthyOnboarding.presignup.PreSignupOnboarding
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum

class LandingGenderFragmentVertical : SignupPagerFragment() {

    /**
     * The same name is the trace name given to stopTracing and the screen argument of every
     * landing click.
     */
    override val SCREEN_NAME: String
        get() = "onboardingLandingGender"

    override var SCREEN_CONTENT_ID: String? = null

    override val SCREEN_CONTENT_TYPE: String?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_onboarding_gender_vertical,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after the view exists, because applyInsets reads the root view through
        // requireView().
        applyInsets()
        // Both the first-launch and the later-launch traces are stopped here, so whichever one was
        // started ends when the landing view appears; with no parent, nothing is stopped.
        parent?.stopTracing(
            SCREEN_NAME,
            TracingOfTimeNamingEnum.FIRST_LAUNCH_APP_OPEN_TO_LANDING
        )
        parent?.stopTracing(
            SCREEN_NAME,
            TracingOfTimeNamingEnum.OTHER_LAUNCH_APP_OPEN_TO_LANDING
        )
        //gender stuff
        view.findViewById<Button>(R.id.gender_male).setDebounceClickListener {
            onMaleGenderButtonClicked()
        }
        view.findViewById<Button>(R.id.gender_female).setDebounceClickListener {
            onFemaleGenderButtonClicked()
        }
        // Non-binary button
        view.findViewById<Button>(R.id.gender_other).setDebounceClickListener {
            onNonBinaryGenderButtonClicked()
        }
        view.findViewById<Button>(R.id.gender_log_in).setDebounceClickListener {
            onLogInButtonClicked()
        }
    }

    private fun onLogInButtonClicked() {
        parent?.sendLandingClick("login_button", SCREEN_NAME)
        parent?.onLoginClicked()
    }

    private fun onMaleGenderButtonClicked() {
        parent?.sendLandingClick("male", SCREEN_NAME)
        parent?.apply {
            // setGender runs before next(), so the choice is stored before the pager advances.
            setGender("m")
            next()
        }
    }

    private fun onFemaleGenderButtonClicked() {
        parent?.sendLandingClick("female", SCREEN_NAME)
        parent?.apply {
            setGender("f")
            next()
        }
    }

    private fun onNonBinaryGenderButtonClicked() {
        // The click label is non-binary, but the stored code is other.
        parent?.sendLandingClick("non-binary", SCREEN_NAME)
        parent?.apply {
            setGender("other")
            next()
        }
    }

    /**
     * Left empty because no view on this page changes after onViewCreated.
     */
    override fun updateUI() {
    }

    private fun applyInsets() {
        val rootView: ConstraintLayout = requireView().findViewById(R.id.root)

        // Add the insets to the initial top and bottom padding
        rootView.applyInsets { _, bottom, top, targetView, initialPadding, _ ->
            var finalBottom = bottom
            // If the bottom inset is 0, the bottom_padding_offset dimension is used in its place.
            // For example, an initial bottom padding of 16 with an inset of 0 gives 16 plus that
            // offset, and with an inset of 48 gives 64.
            if (bottom == 0) {
                finalBottom =
                    dimen(requireContext(), R.dimen.bottom_padding_offset)
            }
            // For example, a top padding of 8 plus a top inset of 24 gives 32; left and right
            // padding are kept as they are.
            val finalTop = initialPadding.top + top
            val finalBottomPadding = initialPadding.bottom + finalBottom
            targetView.setPadding(
                targetView.paddingLeft,
                finalTop,
                targetView.paddingRight,
                finalBottomPadding
            )
        }
    }

    companion object {
        /**
         * Takes no parameters, so the fragment is created without an arguments Bundle.
         */
        fun newInstance(): LandingGenderFragmentVertical {
            return LandingGenderFragmentVertical()
        }
    }
}
