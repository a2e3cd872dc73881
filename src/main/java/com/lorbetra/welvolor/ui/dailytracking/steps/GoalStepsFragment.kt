/*
 * Shows a full-height bottom sheet where the user picks a daily steps goal on a number picker
 * whose positions scale by STEP_PICKER, asks GoalStepsViewModel to save it, and hands the saved
 * value back as a fragment result before closing. Dependencies are injected in onViewCreated
 * before the view model is first touched, because the viewModels delegate builds it with the
 * injected factory. The view model's goal and recommendation LiveData drive the labels and the
 * picker position, and a success event triggers the result and dismissal.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.viewModels
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_goal_steps.view.*
import androidx.fragment.app.setFragmentResult

class GoalStepsFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: GoalStepsVmFactory
    /**
     * The view model is created on first access, so it must not be read before viewModelFactory
     * has been injected.
     */
    private val viewModel: GoalStepsViewModel by viewModels { viewModelFactory }


    companion object {
        fun newInstance(): GoalStepsFragment = GoalStepsFragment()

        /**
         * A listener registered under this request key receives the saved goal in a bundle under
         * GOAL_STEPS_VALUE.
         */
        const val RESULT_CHANGED_STEPS_GOAL = "result_changed_steps_goal"
        const val GOAL_STEPS_VALUE = "goal_steps_value"

        // Each position of the number picker stands for this many steps.
        const val STEP_PICKER = 500
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits until the dialog is shown, because the design_bottom_sheet view is looked
        // up inside the shown dialog.
        dialog.setOnShowListener { setupFullHeight(it as BottomSheetDialog) }
        return dialog
    }

    /**
     * Sets the sheet to the window's pixel height and forces the expanded state, so it opens at
     * full height instead of a partial peek.
     */
    private fun setupFullHeight(it: BottomSheetDialog) {
        val bottomSheetDialog = it
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_goal_steps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before addObserver(viewModel), since that line is the first access
        // to viewModel.
        App.appComponent.inject(this)
        lifecycle.addObserver(viewModel)
        initViews()
        initListener()
        observeViewState()
        observeEvents()
    }

    private fun initViews() {
        with(requireView().goalStepsNumberPicker) {
            // With the formatter, positions 4 to 40 display 2000 to 20000 steps.
            minValue = 4
            maxValue = 40
            // Only the display is scaled; position 10 shows "5000" while the picker's value stays
            // 10.
            setFormatter { ((it * STEP_PICKER).toString()) }
            (getChildAt(0) as? EditText)?.apply { filters = emptyArray() }
        }
    }

    private fun initListener() = with(requireView()) {
        // Position 16 saves 8000 steps; the sheet closes only once the view model's success event
        // arrives, not on this click.
        goalStepsSave.setOnClickListener { viewModel.saveStepsGoal(goalStepsNumberPicker.value * STEP_PICKER) }
        goalStepsClose.setOnClickListener { dismiss() }
    }

    private fun observeEvents() = viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
        when (val content = event.getContentIfNotHandled()) {
            is GoalStepsViewModel.GoalStepsEvent.SuccessUpdateStepsGoal -> setResultAndClose(content.steps)
            else -> Unit
        }
    }

    private fun observeViewState() = with(viewModel) {
        goalValueChange.observe(viewLifecycleOwner) { renderGoalValue(it) }
        recommendedGoalValue.observe(viewLifecycleOwner) { renderRecommendedGoalValue(it) }
    }

    private fun renderGoalValue(goal: Int) = with(requireView()) {
        goalStepsValue.text = getString(R.string.movement_goal_steps, goal)
        // Integer division truncates, so a goal of 7250 selects position 14, which shows 7000.
        goalStepsNumberPicker.value = goal / STEP_PICKER
    }

    private fun renderRecommendedGoalValue(recommended: Int) {
        with(requireView().goalStepsRecommendationTv) {
            text = buildSpannedString {
                color(Color.BLACK) { bold { append(getString(R.string.movement_goal_recomendation)) } }
                append(" ")
                append(getString(R.string.movement_goal_recomendation_steps, recommended))
                append("\n")
                append(getString(R.string.movement_goal_recomendation_sub))
            }
        }
    }

    private fun setResultAndClose(steps: Int) {
        // The result is set before dismiss so that it is delivered to the listener even though
        // this sheet is closing.
        setFragmentResult(RESULT_CHANGED_STEPS_GOAL,
            bundleOf(
                GOAL_STEPS_VALUE to steps
            )
        )
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
