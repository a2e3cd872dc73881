/*
 * Shows the onboarding challenge screen. Its title, subtitle and picture depend on the activity
 * level and gender passed in as arguments. When the user accepts or skips, the choice goes to the
 * presenter and the hosting activity is asked to go home. The presenter is injected and attached
 * in onViewCreated before views and listeners are set up, and it is detached in onDestroy only if
 * injection ran. A time trace starts in onViewCreated and stops at the end of initListener, so it
 * spans the screen's set-up.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalContract
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject

class WorkoutChallengeReadyFragment : Fragment(R.layout.fragment_workout_challenge_ready),
    WorkoutChallengeReadyContract.View {
    companion object {
        /**
         * bundleOf stores the enum argument as a Serializable, which is why activityLevel reads it
         * back with getSerializable.
         */
        const val ACTIVITY_LEVEL = "com.lorbetra.welvolor.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment.ACTIVITY_LEVEL"
        const val GENDER = "com.lorbetra.welvolor.weeklygoal.fragments.workoutchallenge.WorkoutChallengeReadyFragment.GENDER"
        /**
         * Used as the screen name in the view and click events and when stopping the set-up trace.
         */
        const val SCREEN_NAME = "onboardingChallengeReady"

        /**
         * A null gender is still stored under GENDER. The gender reader below then falls back to
         * "other", because Bundle.getString returns the default for a null value.
         */
        fun newInstance(activityLevel: OnboardingActivityLevel, gender: String?) =
            WorkoutChallengeReadyFragment().apply {
                arguments = bundleOf(
                    ACTIVITY_LEVEL to activityLevel,
                    GENDER to gender
                )
            }
    }

    @Inject
    lateinit var presenter: WorkoutChallengeReadyPresenter

    /**
     * Lazy, so it is first read in initViews. From API 33 it uses the type-checked overload. Older
     * versions cast with as?, so a value of the wrong type becomes null. Missing arguments, a
     * missing key or a wrong type all end in the IllegalStateException.
     */
    private val activityLevel: OnboardingActivityLevel by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ACTIVITY_LEVEL, OnboardingActivityLevel::class.java)
            } else {
                it.getSerializable(ACTIVITY_LEVEL) as? OnboardingActivityLevel
            }
        } ?: throw IllegalStateException("ACTIVITY_LEVEL must be provide")
    }
    /**
     * Only the exact value "m" selects the man drawables in the three image properties below. Any
     * other value, including "other", selects the women drawables.
     */
    private val gender: String by lazy {
        arguments?.getString(GENDER, "other") ?: "other"
    }

    /**
     * Example: gender "m" with BEGINNER shows seven_days_challenge_man, while gender "f" shows
     * seven_days_challenge_women.
     */
    private val beginnerImageRes: Int by lazy {
        if (gender == "m") R.drawable.seven_days_challenge_man
        else R.drawable.seven_days_challenge_women
    }
    private val intermediateImageRes: Int by lazy {
        if (gender == "m") R.drawable.fourtheen_days_challenge_man
        else R.drawable.fourtheen_days_challenge_women
    }

    private val advancedImageRes: Int by lazy {
        if (gender == "m") R.drawable.twenty_one_days_challenge_man
        else R.drawable.twenty_one_days_challenge_women
    }

    /**
     * Needs the view to exist, because requireView throws otherwise. Each branch looks up the same
     * three views and fills them for one level. The texts use context?, so they become null if the
     * fragment is detached, while the drawable uses requireContext, which would throw instead.
     */
    private fun initViews() {
        val iconImageView: ImageView
        when (activityLevel) {
            OnboardingActivityLevel.BEGINNER -> {
                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeTitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_beginner_title)

                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeSubtitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_beginner_subtitle)

                iconImageView =
                    requireView().findViewById(R.id.workoutChallengeIconIV) as ImageView
                iconImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), beginnerImageRes)
                )
            }
            OnboardingActivityLevel.INTERMEDIATE -> {
                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeTitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_intermediate_title)

                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeSubtitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_intermediate_subtitle)

                iconImageView =
                    requireView().findViewById(R.id.workoutChallengeIconIV) as ImageView
                iconImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), intermediateImageRes)
                )
            }
            OnboardingActivityLevel.ADVANCED -> {
                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeTitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_advanced_title)

                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeSubtitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_advanced_subtitle)

                iconImageView =
                    requireView().findViewById(R.id.workoutChallengeIconIV) as ImageView
                iconImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), advancedImageRes)
                )
            }
            // NON_LEVEL gets the intermediate title, subtitle and image, so it looks the same as
            // INTERMEDIATE.
            OnboardingActivityLevel.NON_LEVEL -> {
                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeTitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_intermediate_title)

                requireView().findViewById<MaterialTextView>(R.id.workoutChallengeSubtitleTV)
                    .text = context?.getString(R.string.onboarding_challenge_intermediate_subtitle)

                iconImageView =
                    requireView().findViewById(R.id.workoutChallengeIconIV) as ImageView
                iconImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), intermediateImageRes)
                )
            }
            else -> return
        }
    }

    /**
     * Both buttons pass activityLevel.id as the challenge id. The presenter must already be
     * injected, which onViewCreated ensures by calling this last.
     */
    private fun initListener() {
        requireView().findViewById<MaterialButton>(R.id.workoutChallengeDoneBTN)
            .setOnClickListener {
                // On accept, the order is: click event, store the id, set both accept flags,
                // navigate home, then start the detail trace. The trace starts after navigation
                // has been requested.
                presenter.sendClickEvent(SCREEN_NAME, "accept_challenge", activityLevel.id)
                presenter.addWorkoutChallengeIdToStorage(activityLevel.id)
                presenter.acceptChallenge(activityLevel.id)
                (requireActivity() as WeeklyGoalContract).navigateToHome()
                presenter.startTracing(TracingOfTimeNamingEnum.ONBOARDING_CHALLENGE_DETAIL)
            }

        requireView().findViewById<MaterialTextView>(R.id.workoutChallengeLaterTV)
            .setOnClickListener() {
                // Skip sends its own click name and also stores the id, but then sets both accept
                // flags to false instead of true.
                presenter.sendClickEvent(SCREEN_NAME, "skip_challenge", activityLevel.id)
                presenter.addWorkoutChallengeIdToStorage(activityLevel.id)
                presenter.skipChallenge()
                (requireActivity() as WeeklyGoalContract).navigateToHome()
            }

        // Ends the trace started in onViewCreated, so the measured span covers injection,
        // initViews and listener set-up.
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.ONBOARDING_CHALLENGE_ACCEPTED)
    }

    override fun onDestroy() {
        // The presenter is injected only in onViewCreated. If the fragment is destroyed without a
        // view ever being created, this guard avoids reading an uninitialized lateinit.
        if (this::presenter.isInitialized) presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before any presenter call below, so its position fixes the order of
        // the following steps.
        App.getAppComponent().inject(this)
        presenter.attach(this)
        presenter.startTracing(TracingOfTimeNamingEnum.ONBOARDING_CHALLENGE_ACCEPTED)
        initViews()
        initListener()
        presenter.sendViewEvent(SCREEN_NAME)
    }
}
