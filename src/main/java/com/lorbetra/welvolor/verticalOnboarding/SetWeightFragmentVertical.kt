/*
 * Shows the onboarding weight step inside a parent pager. The layout is inflated, inset-driven
 * spacing is applied to the back button and the weight wheel, and the two buttons are wired to the
 * parent's back and forward navigation. updateUI primes the wheel with its default values and
 * picks a background by gender. On continue, the wheel's unit and value are read: a kilogram
 * figure goes to setWeightSelectedEvent, and the raw value with its unit goes to setWeight before
 * the parent advances. Every parent call goes through a nullable parent, so with none set the
 * buttons do nothing.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.lorbetra.welvolor.core.MathUtils
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.util.customviews.WeightWheelView

class SetWeightFragmentVertical :
    SignupPagerFragment() {

    override val SCREEN_NAME: String
        get() = "onboardingWeight"
    override var SCREEN_CONTENT_ID: String? = null
    /**
     * Any gender value other than "m" or "f", including a missing parent, is reported as
     * "non-binary".
     */
    override val SCREEN_CONTENT_TYPE: String
        get() =
            when (parent?.getGender()) {
                "m" -> "male"
                "f" -> "female"
                else -> "non-binary"
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_onboarding_weight_vertical, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
        requireView().findViewById<Button>(R.id.weight_continue_button).setOnClickListener { onContinueButtonClicked() }
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_weight_back_button)
            .setOnClickListener { parent?.back() }
    }

    /**
     * Offsets are added to the initial margin and padding, not the current ones, so repeated inset
     * passes replace rather than pile up. For example, an initial top margin of 16 and a top inset
     * of 24 give 40 on every pass.
     */
    private fun applyInsets() {
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_weight_back_button)
            .applyInsets { _, _, top, targetView, _, initialMargin ->
                val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(lp.leftMargin, initialMargin.top + top, lp.rightMargin, lp.bottomMargin)
                // Reassigning layoutParams makes the view lay out again with the new top margin.
                targetView.layoutParams = lp
            }
        requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker)
            .applyInsets { _, bottom, _, targetView, initialPadding, _ ->
                // Without a bottom inset, fall back to a fixed offset
                val add = if (bottom != 0) bottom
                else requireContext().dimen(R.dimen.bottom_padding_offset)
                targetView.setPadding(targetView.paddingLeft, targetView.paddingTop, targetView.paddingRight, initialPadding.bottom + add)
            }
    }

    override fun updateUI() {
        requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).setDefaultValues()
        // Only "m" gets the male background; "f", any other value and a null parent all get the
        // other drawable.
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_weight_bg).setImageResource(
            if (parent?.getGender() == "m") R.drawable.select_weight_vertical_male_bg
            else R.drawable.select_height_vertical_female_new_bg
        )
    }

    private fun onContinueButtonClicked() {
        parent?.apply {
            logEvent("onboarding_weight", "property=" + "button clicked")
            val weightType = requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedType
            // The event always receives kilograms as text. A kg reading passes through unchanged,
            // while a non-kg reading such as "150" becomes transformLbsToKg(150f) turned into a
            // string.
            val weight = if (weightType == "kg")
                            requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedValue
                         else
                             MathUtils.transformLbsToKg(requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedValue.toFloat()).toString()
            setWeightSelectedEvent(weight, SCREEN_CONTENT_TYPE)
            // Unlike the event, the stored weight keeps the wheel's own unit: a non-kg reading of
            // 150 is stored as 150f together with that type.
            setWeight(
                requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedValue.toFloat(),
                requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedType
            )
            // Runs last, after both the event and the stored weight have been handed to the
            // parent.
            next()
        }
    }

    companion object {
        fun newInstance(): SetWeightFragmentVertical =
            SetWeightFragmentVertical()
    }
}
