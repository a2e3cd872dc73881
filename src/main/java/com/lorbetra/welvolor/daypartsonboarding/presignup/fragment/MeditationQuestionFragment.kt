/*
 * Shows the meditation question and, on any answer, advances to the focus question through the
 * meditation-to-focus navigation action. Its layout, adapter and listener wiring match the other
 * question fragments; only the question text, answer array, action and SCREEN_NAME differ. The
 * base class logs a screen view with SCREEN_NAME each time the fragment resumes.
 */
package com.lorbetra.welvolor.daypartsonboarding.presignup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.analytics.Tags
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity
import com.lorbetra.welvolor.daypartsonboarding.presignup.OnboardingOptionClickListener
import com.lorbetra.welvolor.daypartsonboarding.presignup.OnboardingOptionsAdapter

class MeditationQuestionFragment : DaypartPresignupFragment(), OnboardingOptionClickListener {
     override val SCREEN_NAME: String = "onboardingMeditate"

     override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.content_question_view, container, false)
    }

    override fun onOptionClicked(position: Int) {
        // Navigation runs before the event is sent, and the answer is not stored here. Only the
        // label from Tags.DAYPARTING_ONBOARDING_OPTIONS at the tapped index reaches analytics.
        findNavController().navigate(R.id.action_meditationQuestionFragment_to_focusQuestionFragment)
        (activity as DaypartsPreSignupActivity).sendEvent(SCREEN_NAME, Tags.DAYPARTING_ONBOARDING_OPTIONS[position])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.question).apply {
            text = getString(R.string.dayparts_onboarding_meditation_question)
        }

        requireView().findViewById<RecyclerView>(R.id.onboarding_recyclerview_options).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val options = resources.getStringArray(R.array.dayparts_onboarding_meditation_answers)
                    .toList()
            adapter = OnboardingOptionsAdapter(options, this@MeditationQuestionFragment)
        }
    }
}
