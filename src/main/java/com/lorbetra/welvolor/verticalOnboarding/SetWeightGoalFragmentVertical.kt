/*
 * Shows the onboarding goal-weight step by reusing the weight step's layout, with the question
 * text swapped for the goal wording. Insets shift the back button down and pad the weight wheel
 * above the bottom edge. updateUI seeds the wheel with goal defaults from integer resources and
 * picks a background by gender. On continue, a kilogram figure goes to setWeightSelectedEvent. The
 * stored goal is expressed in the unit returned by the parent's getWeightType, converted across
 * when the wheel shows the other unit, and then the parent advances. With no parent set, continue
 * and back do nothing.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lorbetra.welvolor.core.MathUtils
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.util.customviews.WeightWheelView

class SetWeightGoalFragmentVertical :
    SignupPagerFragment() {

    override val SCREEN_NAME: String
        get() = "onboardingGoalWeight"
    override var SCREEN_CONTENT_ID: String? = null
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
        // The shared layout carries the weight question, so the text is replaced each time the
        // view is created.
        requireView().findViewById<TextView>(R.id.onboarding_vertical_weight_question).text = resources.getString(R.string.a_verticals_goal_weight)
        requireView().findViewById<Button>(R.id.weight_continue_button).setOnClickListener { clickContinue() }
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_weight_back_button).setOnClickListener { parent?.back() }
    }

    /**
     * Top margin and bottom padding are rebuilt from their initial values on each inset pass. When
     * the bottom inset is 0, bottom_padding_offset is added instead.
     */
    private fun applyInsets() {
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_weight_back_button)
            .applyInsets { _, _, top, targetView, _, initialMargin ->
                val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(lp.leftMargin, initialMargin.top + top, lp.rightMargin, lp.bottomMargin)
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
        // Unlike the weight step, explicit kg and lbs defaults are passed, so the wheel starts at
        // the goal figures in either unit.
        requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).setDefaultValues(
            resources.getInteger(R.integer.user_weightgoal_kg_default),
            resources.getInteger(R.integer.user_weightgoal_lbs_default))
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_weight_bg).setImageResource(
            if (parent?.getGender() == "m") R.drawable.select_weight_goal_male_bg
            else R.drawable.select_weight_vertical_female_bg
        )
    }

    private fun clickContinue() {
        parent?.apply {
            logEvent("onboarding_goal_weight", "property=" + "button clicked")
            val weightType = requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedType
            // The event value is kilograms as text whatever unit the wheel shows; a non-kg pick is
            // converted with transformLbsToKg.
            val weight = if (weightType == "kg")
                            requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedValue
                         else
                             MathUtils.transformLbsToKg(requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedValue.toFloat()).toString()
            setWeightSelectedEvent(weight, SCREEN_CONTENT_TYPE)
            // Only the number is stored, with no unit: it counts in the unit of the weight given
            // on the screen before, so a goal picked in the other unit is converted to it.
            val goal = requireView().findViewById<WeightWheelView>(R.id.weight_vertical_picker).selectedValue.toFloat()
            // Example: if getWeightType is not "kg" and the goal is picked as 70 kg,
            // transformKgToLbs(70f) is stored; a goal picked in the same unit is stored as is. Any
            // wheel unit other than "kg" that differs from getWeightType is treated as lbs and
            // converted to kg.
            setGoalWeight(
                if (weightType == getWeightType()) goal
                else if (weightType == "kg") MathUtils.transformKgToLbs(goal)
                else MathUtils.transformLbsToKg(goal)
            )
            // Advances only after both the event and the goal have been handed to the parent.
            next()
        }
    }

    companion object {
        fun newInstance(): SetWeightGoalFragmentVertical =
            SetWeightGoalFragmentVertical()
    }
}
