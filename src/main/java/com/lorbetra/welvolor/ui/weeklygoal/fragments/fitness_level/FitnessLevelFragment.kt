/*
 * Shows a list of activity-level choices over a background picked by gender, and hands the tapped
 * position, with the user id and gender from the fragment arguments, to FitnessLevelViewModel. It
 * then watches the view model's one-time events. On GoNext it asks the host activity, as
 * WeeklyGoalContract, to show the general screen, and on ShowError it shows a retry snackbar. Back
 * presses are passed to the activity's onBackPressedActivity(false).
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalContract
import com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level.FitnessLevelFragmentKt.activityLevelOptions
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class FitnessLevelFragment : Fragment(R.layout.fragment_fitness_level_select) {

    /**
     * Read lazily so requireArguments runs only after newInstance has set the bundle; the value
     * can be null because newInstance accepts a null gender.
     */
    private val gender: String? by lazy {
        requireArguments().getString(GENDER)
    }
    /**
     * getLong returns 0 if the key is missing from the bundle.
     */
    private val userId: Long by lazy {
        requireArguments().getLong(USER_ID)
    }

    /**
     * lateinit and filled by App.appComponent.inject in onViewCreated, so it must be read only
     * after that call.
     */
    @Inject
    lateinit var viewModelFactory: FitnessLevelVmFactory
    /**
     * The delegate reads viewModelFactory on first access, which here is observeEvents, after
     * injection has run.
     */
    private val viewModel: FitnessLevelViewModel by viewModels { viewModelFactory }

    private fun initViews() {
        // Any value other than "m", including null or "f", gets the female background.
        val bgResId = if (gender == "m") {
            R.drawable.select_activity_level_male_bg
        } else R.drawable.select_activity_level_female_bg

        view!!.findViewById<ImageView>(R.id.onboarding_vertical_buttons_bg)
            .setImageResource(bgResId)

        // The list position is passed straight to selectFitnessLevel, which maps 0, 1 and 2 to
        // levels, so the order of activityLevelOptions must match that mapping.
        view!!.findViewById<ListView>(R.id.onboarding_answer_list)
            .adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_onboarding_quiz_option,
                activityLevelOptions.map {
                    resources.getString(it)
                }
            )
        view!!.findViewById<ListView>(R.id.onboarding_answer_list)
            .setOnItemClickListener { _, _, position, _ ->
                onOptionClicked(position)
            }
    }

    private fun observeEvents() {
        // Bound to viewLifecycleOwner so events stop arriving once the view is destroyed; a null
        // or already-handled event falls into the else branch.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is FitnessLevelViewModel.Events.GoNext -> {
                    (requireActivity() as? WeeklyGoalContract)?.showGeneralScreen()
                }
                is FitnessLevelViewModel.Events.ShowError -> {
                    showError()
                }
                else -> Unit
            }
        }
    }

    private fun onOptionClicked(position: Int) {
        viewModel.selectFitnessLevel(userId, position, gender)
    }

    private fun showError() {
        Snackbar.make(
            view!!.findViewById<ConstraintLayout>(R.id.fitnessRootView),
            R.string.error_please_try_again,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, and registered with this fragment as owner so it is removed when
        // the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            // Uses a hard cast, so a host activity that does not implement WeeklyGoalContract
            // throws here, while GoNext uses a safe cast and silently does nothing.
            override fun handleOnBackPressed() {
                (requireActivity() as WeeklyGoalContract).onBackPressedActivity(false)
            }
        }
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before observeEvents, because that is where viewModel is first read
        // and it needs viewModelFactory.
        App.appComponent.inject(this)

        initViews()
        observeEvents()
    }

    companion object {

        private const val GENDER = "gender"
        private const val USER_ID = "user_id"

        /**
         * Puts gender and userId into the arguments, which the lazy properties read back later.
         */
        fun newInstance(userId: Long, gender: String?) =
            FitnessLevelFragment().apply {
                arguments = bundleOf(
                    GENDER to gender,
                    USER_ID to userId
                )
            }
    }
}
