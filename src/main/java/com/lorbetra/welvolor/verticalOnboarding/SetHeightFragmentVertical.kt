/*
 * Asks for the user's height on a wheel picker over a gender-specific background and passes the
 * result to the parent pager. On continue it logs a click, reports the height in centimetres,
 * stores the raw picker value with its unit and advances; the back button returns to the previous
 * page. The parent pager calls updateUI, which resets the picker to its defaults and picks the
 * background, and onViewCreated sets up inset handling for the back button and the picker.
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
import com.lorbetra.welvolor.util.customviews.SizeWheelView

class SetHeightFragmentVertical : SignupPagerFragment() {

    override val SCREEN_NAME: String = "onboardingHeight"

    override var SCREEN_CONTENT_ID: String? = null

    /**
     * "m" maps to "male", "f" to "female", and any other value or a missing parent to
     * "non-binary".
     */
    override val SCREEN_CONTENT_TYPE: String
        get() {
            val gender = parent?.getGender()
            return if (gender == "m") "male" else if (gender == "f") "female" else "non-binary"
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_height_vertical, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
        requireView().findViewById<Button>(R.id.height_continue_button)
            .setOnClickListener { onContinueButtonClicked() }
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button)
            .setOnClickListener { parent?.back() }
    }

    private fun onContinueButtonClicked() {
        // Without a parent nothing happens, not even the click log.
        val parent = this.parent ?: return
        parent.logEvent(
            "onboarding_height",
            "property=button clicked"
        )
        val selectedType = requireView().findViewById<SizeWheelView>(R.id.height_picker).selectedType
        // The reported height is always in centimetres: a "cm" reading passes through as is, and
        // any other unit is treated as inches and converted.
        var onboardingSelectedCm = if (selectedType == "cm") {
            requireView().findViewById<SizeWheelView>(R.id.height_picker).selectedValue
        } else {
            val heightInches =
                requireView().findViewById<SizeWheelView>(R.id.height_picker).selectedValue
            MathUtils.transformInchesToCm(heightInches.toFloat()).toString()
        }
        parent.setHeightSelectedEvent(onboardingSelectedCm, SCREEN_CONTENT_TYPE)
        // setSize gets the unconverted picker value and its unit, so an inch reading is stored in
        // inches while the event above received centimetres.
        val heightValue =
            requireView().findViewById<SizeWheelView>(R.id.height_picker).selectedValue.toInt()
        val heightType =
            requireView().findViewById<SizeWheelView>(R.id.height_picker).selectedType
        parent.setSize(heightValue, heightType)
        parent.next()
    }

    override fun updateUI() {
        // The picker is reset on each updateUI call, so any earlier choice is discarded when the
        // page is shown again.
        requireView().findViewById<SizeWheelView>(R.id.height_picker).setDefaultValues()
        // Only "m" selects the male image; every other case uses the female one.
        val backgroundRes = if (parent?.getGender() == "m") {
            R.drawable.select_height_vertical_male_bg
        } else {
            R.drawable.select_height_vertical_onboarding_female
        }
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_bg)
            .setImageResource(backgroundRes)
    }

    private fun applyInsets() {
        val buttonBack = requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button)
        // Pushes the back button below the status area by adding the top inset to its top margin.
        buttonBack.applyInsets { _, _, top, v, _, margin ->
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(lp.leftMargin, margin.top + top, lp.rightMargin, lp.bottomMargin)
            v.layoutParams = lp
        }
        val heightPicker = requireView().findViewById<SizeWheelView>(R.id.height_picker)
        heightPicker.applyInsets { _, bottom, _, v, padding, _ ->
            var bottomInset = bottom
            // A zero bottom inset falls back to a fixed offset, so the picker keeps clear of the
            // screen bottom on devices that report no inset.
            if (bottomInset == 0) {
                bottomInset = requireContext().dimen(R.dimen.bottom_padding_offset)
            }
            val bottomPadding = padding.bottom + bottomInset
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding)
        }
    }

    companion object {
        fun newInstance(): SetHeightFragmentVertical {
            return SetHeightFragmentVertical()
        }
    }
}
