/*
 * Shows a fixed onboarding step from fragment_step_faces inside the signup pager, and its only
 * interaction is one continue button. onViewCreated first raises that button's bottom margin for
 * window insets, then sets its click to report SCREEN_NAME to the parent and move the parent on.
 * If the parent is null, a click does nothing.
 */
package com.lorbetra.welvolor.ui.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.verticalOnboarding.SignupPagerFragment

class FacesFragment : SignupPagerFragment() {

    companion object {
        fun newInstance(): FacesFragment {
            return FacesFragment()
        }
    }

    /**
     * Sent with the continue-click event, so changing it changes what that event reports.
     */
    override val SCREEN_NAME = "onboardingWebFacesMessage"
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_step_faces, container, false)
    }

    /**
     * The step has no state to redraw, so this override does nothing.
     */
    override fun updateUI() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers look the button up with requireView(), so they can only run once
        // onCreateView has returned a view.
        applyInsets()
        initListeners()
    }

    private fun applyInsets() {
        // Lift the button above the bottom inset, falling back to a fixed offset when there is none
        requireView().findViewById<Button>(R.id.facesOnboardingContinueBtn).applyInsets { _, bottomInset, _, targetView, _, initialMargin ->
            val bottomOffset = if (bottomInset == 0) dimen(requireContext(), R.dimen.bottom_padding_offset) else bottomInset
            val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
            // Starts from initialMargin.bottom, not the current bottomMargin; for example, a
            // margin of 16 and an inset of 48 give 64.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, initialMargin.bottom + bottomOffset)
            targetView.layoutParams = params
        }
    }

    private fun initListeners() {
        requireView().findViewById<Button>(R.id.facesOnboardingContinueBtn).setOnClickListener {
            // The event is sent before next(), so it is reported for this step; a null parent
            // skips both calls.
            parent?.sendContinueClickEvent(SCREEN_NAME)
            parent?.next()
        }
    }
}
