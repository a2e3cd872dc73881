/*
 * Shows an onboarding question with five activity-level answers in a list and a gender-specific
 * background image. Tapping an answer logs an event, passes the chosen label to the parent screen
 * with spaces turned into underscores, and moves on to the next page. The back button asks the
 * parent to step back. updateUI reads the gender from the parent to pick both the screen content
 * id and the background drawable.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.lorbetra.welvolor.daypartsonboarding.R
import com.bumptech.glide.Glide

class SetActivityLevelFragmentV1V2 : SignupPagerFragment() {

    override val SCREEN_NAME: String = "onboardingActivity"
    override val SCREEN_CONTENT_TYPE: String? = "onboardingActivity"
    override var SCREEN_CONTENT_ID: String? = null

    /**
     * The order here defines the list rows, so a clicked row position indexes straight back into
     * this list.
     */
    private val activityLevelOptions = listOf(
        R.string.a_verticals_level1,
        R.string.a_verticals_level2,
        R.string.a_verticals_level3,
        R.string.a_verticals_level4,
        R.string.a_verticals_level5
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_onboarding_vertical_buttons_bg,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.onboarding_vertical_question)
            .text = getString(R.string.a_verticals_activity)

        // The adapter maps the same list in the same order, which keeps row positions and
        // onOptionClicked indices aligned.
        requireView().findViewById<ListView>(R.id.onboarding_answer_list).adapter =
            ArrayAdapter(
                context!!,
                R.layout.item_onboarding_quiz_option,
                activityLevelOptions.map { resources.getString(it) })

        requireView().findViewById<ListView>(R.id.onboarding_answer_list)
            .setOnItemClickListener { _, _, position, _ -> onOptionClicked(position) }

        requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button)
            .setOnClickListener { parent?.back() }
    }

    private fun onOptionClicked(position: Int) {
        parent?.logEvent(
            "onboarding_activity_level",
            "property=button clicked"
        )
        // The label is re-read from resources, so a label such as "Very active" is sent as
        // "Very_active".
        val selected = resources.getString(activityLevelOptions[position])
        parent?.setDietOrActivitySelectedEvent(selected.replace(" ", "_"))

        // The log and selection calls run before next(), so both are made before the page changes.
        parent?.next()
    }

    override fun updateUI() {

        // Only "m" yields "3"; any other value, or a null parent, yields "2".
        SCREEN_CONTENT_ID = if (parent?.getGender() == "m") "3" else "2"

        val gender = parent?.getGender()
        val image = if (gender == "m") {
            R.drawable.select_activity_level_male_bg
        } else {
            R.drawable.select_activity_level_female_bg
        }
        // requireView() throws if the view is gone, so this must run only while the view exists.
        Glide.with(this).load(image)
            .into(requireView().findViewById<ImageView>(R.id.onboarding_vertical_buttons_bg))
    }


    companion object {
        fun newInstance() = SetActivityLevelFragmentV1V2()
    }
}
