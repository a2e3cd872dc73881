/*
 * Shows a ready-made collections program screen for the onboarding activity level passed in its
 * arguments, with a trailer card and start-now and schedule-later buttons. In onViewCreated it
 * injects and attaches the presenter, logs a view event, sets the title, wires the click listeners
 * and then asks the presenter to load program 111. The show/hide progress, content and error
 * methods are the view callbacks of CollectionsProgramContract. Navigation goes through the host
 * activity, which must implement WeeklyGoalContract or the casts throw ClassCastException.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.program

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalContract
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import javax.inject.Inject

class CollectionsProgramFragment :
    Fragment(R.layout.fragment_collections_program),
    CollectionsProgramContract.View {

    @Inject
    lateinit var presenter: CollectionsProgramPresenter
    /**
     * Read once, on first access. From API 33 the typed getSerializable is used, and older
     * versions use the deprecated call with a safe cast. Missing arguments or a value of the wrong
     * type give null, and checkNotNull then throws IllegalStateException.
     */
    private val activityLevel by lazy {
        checkNotNull(
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ACTIVITY_LEVEL, OnboardingActivityLevel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(ACTIVITY_LEVEL) as? OnboardingActivityLevel
                }
            }
        ) { "ACTIVITY_LEVEL must be provided" }
    }

    companion object {
        /**
         * Bundle key that newInstance writes and activityLevel reads, so both must use this same
         * constant.
         */
        const val ACTIVITY_LEVEL =
            "com.lorbetra.welvolor.weeklygoal.fragments.collectionsprogram.CollectionsProgramFragment.ACTIVITY_LEVEL" // ktlint-disable max-line-length
        const val COLLECTIONS_PROGRAM_START_NOW_BTN = "start_now"
        const val COLLECTIONS_PROGRAM_SCHEDULE_BTN = "schedule_later"
        /**
         * Id sent to presenter.loadProgram for every level.
         */
        const val COLLECTIONS_PROGRAM_ID = 111L

        /**
         * Analytics screen names: BEGINNER maps to the beginner name, and every other level maps
         * to the introduction name.
         */
        const val SCREEN_NAME_BEGINNER_PROGRAM = "onboardingBeginnerProgramReady"
        const val SCREEN_NAME_INTRODUCTION_PROGRAM = "onboardingIntroductionProgramReady"

        /**
         * Use this instead of the bare constructor, since activityLevel throws when no level
         * argument is present.
         */
        fun newInstance(activityLevel: OnboardingActivityLevel) =
            CollectionsProgramFragment().apply {
                arguments = bundleOf(ACTIVITY_LEVEL to activityLevel)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. While it is enabled it takes over back presses and hands them to the host
        // with false.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (requireActivity() as WeeklyGoalContract).onBackPressedActivity(false)
            }
        })
    }

    private fun initListener() {
        // Trailer clicks are logged with a null button name, and then the trailer opens at the
        // presenter's URL.
        requireView().findViewById<MaterialCardView>(R.id.collectionsProgramTrailerContainer)
            .setOnClickListener {
                presenter.sendClickEvent(
                    if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                        SCREEN_NAME_BEGINNER_PROGRAM
                    } else {
                        SCREEN_NAME_INTRODUCTION_PROGRAM
                    },
                    null
                )
                (requireActivity() as WeeklyGoalContract).goToTrailer(presenter.trailerUrl)
            }
        requireView().findViewById<MaterialButton>(R.id.collectionsProgramStartBTN).setOnClickListener {
            presenter.sendClickEvent(
                if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                    SCREEN_NAME_BEGINNER_PROGRAM
                } else {
                    SCREEN_NAME_INTRODUCTION_PROGRAM
                },
                COLLECTIONS_PROGRAM_START_NOW_BTN
            )
            // The start-now flag is stored before the host navigates home.
            presenter.addStartNowFlagToStorage()
            (requireActivity() as WeeklyGoalContract).navigateToHome()
        }
        // Schedule-later opens the reminders screen with the reminder type that matches the level,
        // for example BEGINNER gives SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM.
        requireView().findViewById<MaterialButton>(R.id.collectionsProgramScheduleLaterBTN).setOnClickListener {
            presenter.sendClickEvent(
                if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                    SCREEN_NAME_BEGINNER_PROGRAM
                } else {
                    SCREEN_NAME_INTRODUCTION_PROGRAM
                },
                COLLECTIONS_PROGRAM_SCHEDULE_BTN
            )
            (requireActivity() as WeeklyGoalContract).openAddRemindersGoalFragment(
                if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                    TypeOfReminders.SCHEDULE_COLLECTIONS_BEGINNER_PROGRAM
                } else {
                    TypeOfReminders.SCHEDULE_COLLECTIONS_INTRODUCTION_PROGRAM
                }
            )
        }
    }

    private fun initViews() {
        requireView().findViewById<MaterialTextView>(R.id.collectionsProgramTitleTV).text =
            resources.getText(
                if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                    R.string.beginner_program_title
                } else {
                    R.string.introduction_program_title
                }
            )
    }

    /**
     * Makes the progress bar and content group visible in turn, the reverse of showProgressbar.
     */
    override fun hideProgressbar() {
        requireView().findViewById<ProgressBar>(R.id.collectionsProgramProgressBar)?.let {
            it.visibility = View.GONE
        }
        requireView().findViewById<Group>(R.id.contentGroup)?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Detaches before super.onDestroyView so the presenter lets go of this view while the view
        // still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because reading the lateinit presenter earlier throws
        // UninitializedPropertyAccessException. The presenter is attached before loadProgram so
        // its callbacks have a view to reach.
        App.getAppComponent().inject(this)
        presenter.attach(this)
        presenter.sendViewEvent(
            if (activityLevel == OnboardingActivityLevel.BEGINNER) {
                SCREEN_NAME_BEGINNER_PROGRAM
            } else {
                SCREEN_NAME_INTRODUCTION_PROGRAM
            }
        )
        initViews()
        initListener()
        presenter.loadProgram(COLLECTIONS_PROGRAM_ID)
    }

    /**
     * Shown only when the host is an AppCompatActivity; otherwise the message is dropped.
     */
    override fun showErrorMessage(errorText: String) {
        (activity as? AppCompatActivity)?.let { activity ->
            activity.showMessage(errorText)
        }
    }

    override fun showProgressbar() {
        requireView().findViewById<Group>(R.id.contentGroup)?.let {
            it.visibility = View.GONE
        }
        requireView().findViewById<ProgressBar>(R.id.collectionsProgramProgressBar)?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun updateContent(imageUrl: String) {
        requireView().findViewById<ImageView>(R.id.collectionsProgramTrailerImage)?.let {
            // Picasso loads the image asynchronously into the trailer ImageView.
            Picasso.get().load(imageUrl).into(it)
        }
    }
}
