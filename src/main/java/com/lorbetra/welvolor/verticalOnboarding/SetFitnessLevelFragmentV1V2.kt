/*
 * Shows a single-choice fitness-level question on a background picked by gender, and hands the
 * chosen level to the parent pager. The list's tap listener maps a row position to an
 * OnboardingActivityLevel, reports it through the parent together with the gender-derived content
 * type, stores it and advances. The parent pager calls updateUI to swap the background, while
 * onViewCreated wires the list and back button and pads the root for system insets.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.utils.applyInsets
import com.lorbetra.welvolor.core.utils.dimen
import com.lorbetra.welvolor.daypartsonboarding.R

class SetFitnessLevelFragmentV1V2 : SignupPagerFragment() {

    override val SCREEN_NAME: String = "onboardingFitnessLevel"

    override var SCREEN_CONTENT_ID: String? = null

    /**
     * Read fresh on each access from the parent, so it follows later gender changes: "m" gives
     * "male", "f" gives "female", and any other value, or a missing parent, gives "non-binary".
     */
    override val SCREEN_CONTENT_TYPE: String
        get() {
            val gender = parent?.getGender()
            return if (gender == "m") "male" else if (gender == "f") "female" else "non-binary"
        }

    /**
     * The row order here is the position order that onOptionClicked decodes: 0 beginner, 1
     * intermediate, 2 advanced.
     */
    private val activityLevelOptions = listOf(
        R.string.fitness_beginner,
        R.string.fitness_intermediate,
        R.string.fitness_advanced,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_vertical_buttons_bg, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
        val answerListView = requireView().findViewById<ListView>(R.id.onboarding_answer_list)
        answerListView.adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_onboarding_quiz_option,
            activityLevelOptions.map { resources.getString(it) }
        )

        answerListView.setOnItemClickListener { parent, view, position, id ->
            onOptionClicked(position)
        }

        requireView().findViewById<ImageView>(R.id.onboarding_vertical_back_button)
            .setOnClickListener { parent?.back() }
    }

    /**
     * Only "m" selects the male background; "f", any other value and a null parent all fall to the
     * female one.
     */
    override fun updateUI() {
        val buttonsBgResId = if (parent?.getGender() == "m") {
            R.drawable.select_activity_level_male_bg
        } else {
            R.drawable.select_activity_level_female_bg
        }
        requireView().findViewById<ImageView>(R.id.onboarding_vertical_buttons_bg)
            .setImageResource(buttonsBgResId)
    }

    private fun onOptionClicked(position: Int) {
        // With three rows the positions are 0 to 2; any other position falls back to NON_LEVEL
        // rather than failing.
        val activityLevel = when (position) {
            0 -> OnboardingActivityLevel.BEGINNER
            1 -> OnboardingActivityLevel.INTERMEDIATE
            2 -> OnboardingActivityLevel.ADVANCED
            else -> OnboardingActivityLevel.NON_LEVEL
        }
        // The event is sent before the level is stored and the pager advances, and all three calls
        // are skipped silently when there is no parent.
        parent?.sendActivityLevelEvent(activityLevel, SCREEN_CONTENT_TYPE)
        parent?.setActivityLevel(activityLevel)
        parent?.next()
    }

    private fun applyInsets() {
        val rootScrollView = requireView().findViewById<ConstraintLayout>(R.id.rootFitnessLevel)
        // Adds the top inset to the top padding and the bottom inset to the bottom padding,
        // keeping left and right as they are.
        rootScrollView.applyInsets { _, bottom, top, v, padding, _ ->
            var bottomInset = bottom
            // A zero bottom inset is replaced by a fixed offset so the list never touches the
            // screen edge; for example, 16 px of padding with a 0 inset and a 24 px offset gives
            // 40 px.
            if (bottomInset == 0) {
                bottomInset = requireContext().dimen(R.dimen.bottom_padding_offset)
            }
            val topPadding = padding.top + top
            val bottomPadding = padding.bottom + bottomInset
            v.setPadding(v.paddingLeft, topPadding, v.paddingRight, bottomPadding)
        }
    }

    companion object {
        fun newInstance(): SetFitnessLevelFragmentV1V2 {
            return SetFitnessLevelFragmentV1V2()
        }
    }
}
