/*
 * Shows the exercise question with its answers as option buttons and, when one is chosen, moves
 * the flow on to the meditation question. onViewCreated fills the shared question layout, and the
 * adapter built there calls back into onOptionClicked with the tapped index. The base class logs
 * the screen view on resume using SCREEN_NAME.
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

class ExerciseQuestionFragment : DaypartPresignupFragment(), OnboardingOptionClickListener {
     override val SCREEN_NAME = "onboardingExercise"

     override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.content_question_view, container, false)
    }

    override fun onOptionClicked(position: Int) {
        // The tapped index does not read back the answer text. It picks the analytics label from
        // Tags.DAYPARTING_ONBOARDING_OPTIONS, so position 0 logs that list's first entry whatever
        // answer string the row showed.
        findNavController().navigate(R.id.action_exerciseQuestionFragment_to_meditationQuestionFragment)
        (activity as DaypartsPreSignupActivity).sendEvent(SCREEN_NAME, Tags.DAYPARTING_ONBOARDING_OPTIONS[position])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.question).apply {
            text = getString(R.string.dayparts_onboarding_exercise_question)
        }

        requireView().findViewById<RecyclerView>(R.id.onboarding_recyclerview_options).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val options = resources.getStringArray(R.array.dayparts_onboarding_exercise_answers)
                    .toList()
            adapter = OnboardingOptionsAdapter(options, this@ExerciseQuestionFragment)
        }
    }
}
