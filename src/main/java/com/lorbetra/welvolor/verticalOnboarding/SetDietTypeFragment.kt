/*
 * Shows a single-choice diet question as a list, and each tap moves the signup pager forward. The
 * list shows localized labels, while a parallel array of fixed English names supplies the value
 * sent to the parent. A tap logs an event, reports the English name with spaces turned into
 * underscores, then calls next. Insets pad the root layout at top and bottom, and the back button
 * steps the pager back.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.daypartsonboarding.R

class SetDietTypeFragment : SignupPagerFragment() {

    override var SCREEN_CONTENT_ID: String? = null
    override val SCREEN_CONTENT_TYPE: String? = null

    /**
     * Lazy because getString needs the fragment attached; it is first read in onViewCreated.
     */
    private val arrayOfDietTypes by lazy {
        arrayOf(getString(R.string.a_verticals_diet1),
                getString(R.string.nutrition_type_vegearian),
                getString(R.string.nutrition_type_vegan),
                getString(R.string.a_verticals_diet2),
                getString(R.string.a_verticals_diet3))
    }

    /**
     * Must keep the same order and length (five) as arrayOfDietTypes, because a list position
     * indexes both arrays.
     */
    private val arrayOfDietTypesEvents by lazy {
        arrayOf("No preference", "Vegetarian", "Vegan", "Keto (low carb)", "Other")
    }

    /**
     * Each parent call is null-safe on its own, so a missing parent skips logging, reporting and
     * navigation alike.
     */
    private fun onOptionClicked(position: Int) {
        parent?.logEvent("onboarding_diet_type", "property=button clicked")
        val dietOption: String = arrayOfDietTypesEvents[position]
        // For example, position 3 gives "Keto (low carb)", which is sent as "Keto_(low_carb)".
        parent?.setDietOrActivitySelectedEvent(dietOption.replace(" ", "_"))
        parent?.next()
    }


    override val SCREEN_NAME: String
        get() = "onboardingDiet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_vertical_buttons_bg, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets()

        //setup the data for options
        requireView().findViewById<TextView>(R.id.onboarding_vertical_question).text = getString(R.string.a_verticals_diet)
        requireView().findViewById<ListView>(R.id.onboarding_answer_list).adapter =
                ArrayAdapter(requireContext(), R.layout.item_onboarding_quiz_option, arrayOfDietTypes)
        requireView().findViewById<ListView>(R.id.onboarding_answer_list).onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ -> onOptionClicked(position) }
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button).setOnClickListener(::onBackClicked)
    }

    private fun applyInsets() {
        val dayPartsView = requireView().findViewById<ConstraintLayout>(R.id.rootFitnessLevel)

        // Both paddings start from the initial padding pd, so reapplying insets does not
        // accumulate; a zero bottom inset falls back to a fixed offset dimension.
        dayPartsView.applyInsets { _, bottom, top, v, pd, _ ->
            var newBottom = bottom
            if (bottom == 0) newBottom = requireContext().dimen(R.dimen.bottom_padding_offset)
            v.setPadding(v.paddingLeft, pd.top + top, v.paddingRight, pd.bottom + newBottom)
        }
    }

    companion object {
        fun newInstance() = SetDietTypeFragment()
    }

    private fun onBackClicked(v: View) {
        val pagerParent = parent ?: return
        pagerParent.back()
    }

    /**
     * This page has nothing that depends on parent state, so there is nothing to refresh.
     */
    override fun updateUI() {}

}
