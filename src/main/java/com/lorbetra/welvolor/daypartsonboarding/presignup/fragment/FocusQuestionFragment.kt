/*
 * Shows the final question of the flow, and any answer ends the flow by calling the host's next,
 * which returns RESULT_OK with the stored gender and finishes the activity. Its options come from
 * the focus answers array and use the same adapter and layout as the other questions. SCREEN_NAME
 * is used for both the view event and the click event.
 */
package com.lorbetra.welvolor.daypartsonboarding.presignup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.analytics.Tags
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity
import com.lorbetra.welvolor.daypartsonboarding.presignup.OnboardingOptionClickListener
import com.lorbetra.welvolor.daypartsonboarding.presignup.OnboardingOptionsAdapter

class FocusQuestionFragment : DaypartPresignupFragment(), OnboardingOptionClickListener {
     override val SCREEN_NAME: String = "onboardingDistracted"

     override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.content_question_view, container, false)
    }

    /**
     * No navigation happens here. The picked answer is recorded only through the click event's
     * label and is not part of the returned result.
     */
    override fun onOptionClicked(position: Int) {
        (activity as DaypartsPreSignupActivity).next()
        (activity as DaypartsPreSignupActivity).sendEvent(SCREEN_NAME, Tags.DAYPARTING_ONBOARDING_OPTIONS[position])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.question).apply {
            text = getString(R.string.dayparts_onboarding_focus_question)
        }

        requireView().findViewById<RecyclerView>(R.id.onboarding_recyclerview_options).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val options = resources.getStringArray(R.array.dayparts_onboarding_focus_answers)
                    .toList()
            adapter = OnboardingOptionsAdapter(options, this@FocusQuestionFragment)
        }
    }
}
