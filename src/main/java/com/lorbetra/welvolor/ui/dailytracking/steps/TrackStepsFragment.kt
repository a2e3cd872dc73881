/*
 * Shows daily step tracking. The view model publishes a StepsUiEntity through stepsDataChange, and
 * renderStepsGraph draws the bar graph, the weekly average, today's progress ring and the goal
 * value from it. Tapping the goal area opens GoalStepsFragment as a child dialog, and the value it
 * returns is passed to updateGoalSteps. One-off error events show a Snackbar. Injection in
 * onViewCreated must come before the view model is first touched.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntity
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntityKt.getAverageStepsPerWeek
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntityKt.getMapRecords
import com.lorbetra.welvolor.ui.views.CircleProgressView
import com.google.android.material.snackbar.Snackbar
import java.time.LocalDate
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt

class TrackStepsFragment : Fragment(R.layout.fragment_daily_track_steps) {

    /**
     * Filled by App.getAppComponent().inject; the lazy viewModel reads it on first access, so
     * touching viewModel before injection fails with an uninitialized lateinit.
     */
    @Inject lateinit var viewModelFactory: TrackStepsVmFactory
    private val viewModel: TrackStepsViewModel by viewModels { viewModelFactory }

    private fun initListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.trackStepsGoal)
            .setOnClickListener { showGoal() }

        // onBackPressed goes through the dispatcher, so while the callback from onAttach is
        // enabled this button also finishes the activity.
        requireView().findViewById<ImageButton>(R.id.trackStepsBack)
            .setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun observeChangeStepGoals() {
        // Registered on childFragmentManager because the goal dialog is shown there; if the bundle
        // lacks the key, getInt yields 0.
        childFragmentManager.setFragmentResultListener("result_changed_steps_goal", viewLifecycleOwner) { _, bundle ->
            val result = bundle.getInt("goal_steps_value")
            viewModel.updateGoalSteps(result)
        }
    }

    private fun observeEvents() {
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is TrackStepsViewModel.TrackStepsEvent.ErrorEvent -> {
                    showErrorMessage()
                }
                else -> Unit
            }
        }
    }

    private fun observeViewState() {
        viewModel.stepsDataChange.observe(viewLifecycleOwner) {
            renderStepsGraph(it)
        }
    }

    private fun renderStepsGraph(entity: StepsUiEntity) {
        // render bar graph
        requireView().findViewById<StepsGraphView>(R.id.stepGraphView)
            .setData(entity)

        // render avg
        requireView().findViewById<TextView>(R.id.trackStepsAvgValue).text =
            getString(
                R.string.movement_details_weekly_steps_value,
                getAverageStepsPerWeek(entity)
            )

        // render progress
        val progress = requireView().findViewById<CircleProgressView>(R.id.trackStepsPb)
        // Only the record keyed by today's date is used; a missing day shows 0 steps.
        val dayEntry = getMapRecords(entity).get(LocalDate.now())
        val todaySteps = dayEntry ?: 0f

        progress.setTitle(todaySteps.toInt().toString())
        progress.setSubtitle(
            getString(
                R.string.movement_details_steps_goal,
                entity.weeklyGoalValue
            )
        )
        // Example: 7,500 steps against a goal of 10,000 gives 75, and 12,000 steps gives 120,
        // which is capped to 100. A goal of 0 gives 0, because 0/0 is NaN and roundToInt throws on
        // NaN.
        progress.setProgress(
            min(
                100,
                (if (entity.weeklyGoalValue != 0) todaySteps * 100 / entity.weeklyGoalValue else 0f).roundToInt()
            ).toFloat()
        )

        // render goal steps
        requireView().findViewById<TextView>(R.id.trackStepsGoalTv).text =
            entity.weeklyGoalValue.toString()

    }

    private fun showGoal() {
        val goalFragment = GoalStepsFragment.newInstance()
        goalFragment.show(childFragmentManager, GoalStepsFragment::class.simpleName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses finish the whole activity instead of popping the fragment. The callback is
        // tied to this fragment's lifecycle.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        App.getAppComponent().inject(this)
        // This observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)

        initListeners()
        observeViewState()
        observeEvents()
        observeChangeStepGoals()
    }

    fun showErrorMessage() {
        // The Snackbar is anchored to the root container view.
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.trackStepsContainer),
            R.string.error_please_try_again,
            Snackbar.LENGTH_LONG
        ).show()
    }

    companion object {
        fun newInstance() = TrackStepsFragment()
    }
}
