/*
 * Shows a full-height bottom sheet where the user picks a daily water goal with a NumberPicker and
 * one of three volume units, then reports the saved goal to the caller as a fragment result.
 * onViewCreated injects the factory, then wires the unit tabs, the Save and Close buttons and the
 * LiveData observers. Tab clicks only ask the view model to change the unit; the goalValue
 * observer then moves the selection marker and reformats the picker, so view model state drives
 * the UI. Save sends the picker's step count to the view model, and a one-time success event
 * writes the result bundle and dismisses the sheet.
 */
package com.lorbetra.welvolor.ui.dailytracking.water

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidVolumeType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

class GoalWaterTrackerFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: GoalWaterVmFactory
    /**
     * The delegate is lazy, so viewModelFactory is read only on first access. Injection in
     * onViewCreated must come before any use of viewModel, or the lateinit factory throws.
     */
    private val viewModel: GoalWaterViewModel by viewModels { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Full height is applied in the show listener, once the dialog is shown and its sheet
        // container can be looked up.
        dialog.setOnShowListener(::onShowDialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_goal_water, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must stay before the next line, because addObserver(viewModel) is the first access
        // that builds the view model from the injected factory.
        App.appComponent.inject(this)
        // The view model observes the fragment's lifecycle, not the view lifecycle that the
        // LiveData observers below use.
        lifecycle.addObserver(viewModel)
        initViews()
        initListener()
        observeViewState()
        observeEvents()
    }

    private fun initListener() {
        requireView().findViewById<View>(R.id.goalWaterTypeTabLayout).also { view ->
            view.findViewById<TextView>(R.id.tab1).setOnClickListener(::onOunceUsTabClick)
            view.findViewById<TextView>(R.id.tab2).setOnClickListener(::onOunceUkTabClick)
            view.findViewById<TextView>(R.id.tab3).setOnClickListener(::onMilliliterTabClick)
        }
        requireView().findViewById<MaterialButton>(R.id.goalWaterSave)
            .setOnClickListener(::onSaveGoalClick)
        requireView().findViewById<ImageButton>(R.id.goalWaterClose)
            .setOnClickListener(::onCloseClick)
    }

    private fun initViews() {
        requireView().findViewById<NumberPicker>(R.id.goalWaterNumberPicker).also {
            // Picker values are step counts, not volumes. With STEP_MILLIS_PICKER the labels run
            // from 100 to 5000. setupNumberPicker later swaps the formatter, but the range stays
            // 1..50 for every unit.
            it.minValue = 1
            it.maxValue = 50
            it.setFormatter { value -> (value * STEP_MILLIS_PICKER).toString() }
            // drop the input filters of the picker's text field
            (it.getChildAt(0) as? EditText)?.filters = arrayOf<InputFilter>()
        }
    }

    private fun observeEvents() {
        viewModel.uiEvent.observe(viewLifecycleOwner, ::onUiEvent)
    }

    private fun observeViewState() {
        // goalValue drives the tab marker and the picker. The two text streams are already
        // formatted strings that are shown as given.
        viewModel.goalValue.observe(viewLifecycleOwner, ::renderSelectorState)
        viewModel.goalValueText.observe(viewLifecycleOwner, ::renderGoalValue)
        viewModel.recommendedGoalValueText.observe(
            viewLifecycleOwner,
            ::renderRecommendedGoalValue
        )
    }

    private fun renderGoalValue(value: String) {
        requireView().findViewById<MaterialTextView>(R.id.goalWaterValueTv).text = value
    }

    private fun renderRecommendedGoalValue(value: String) {
        requireView().findViewById<TextView>(R.id.goalWaterRecommendationTv).text =
            buildSpannedString {
                // The recommendation label is black and bold. It is followed on the same line by
                // the value, and the sub-text goes on a new line.
                color(Color.BLACK) {
                    bold {
                        append(getString(R.string.water_goal_recommendation))
                    }
                }
                append(" ")
                append(value)
                append("\n")
                append(getString(R.string.water_goal_recommendation_sub))
            }
    }

    private fun renderSelectorState(goalWater: LiquidValue) {
        requireView().findViewById<View>(R.id.goalWaterTypeTabLayout).also {
            // The selector update is posted instead of run inline. The tab x positions and the
            // picker change are applied on a later pass of the view's message queue.
            it.post(applySelectorState(goalWater, it, this))
        }
    }

    private fun setResultAndClose(goalWater: LiquidValue) {
        // The result carries the goal in milliliters and the unit as its enum ordinal. A receiver
        // that maps the ordinal back depends on the declaration order of LiquidVolumeType.
        setFragmentResult(
            RESULT_CHANGED_WATER_GOAL, bundleOf(
                GOAL_WATER_VALUE to goalWater.goalValueInMillis,
                GOAL_WATER_VALUE_TYPE to goalWater.liquidVolumeType.ordinal
            )
        )
        dismiss()
    }

    private fun setupFullHeight(dialog: BottomSheetDialog) {
        // The sheet's height is set to the full window height and it is forced to STATE_EXPANDED,
        // so it opens fully rather than at a peek height.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<FrameLayout>(sheet)
        val layoutParams = sheet.layoutParams
        val windowHeight = windowHeight

        layoutParams?.height = windowHeight
        sheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * This reads the pixel height of the default display through the hosting Activity's window
     * manager.
     */
    private val windowHeight: Int
        get() {

            val displayMetrics = DisplayMetrics()
            (context as Activity).run {
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
            return displayMetrics.heightPixels
        }

    private fun setupNumberPicker(stepSize: Int, goalWater: LiquidValue) {
        requireView().findViewById<NumberPicker>(R.id.goalWaterNumberPicker).also {
            // Each label is the step count times the unit's step, so in ounces (step 2) the labels
            // run from 2 to 100.
            it.setFormatter { value -> (value * stepSize).toString() }
            (it.getChildAt(0) as? EditText)?.filters = arrayOf<InputFilter>()
            // The picker is invalidated so the labels redraw with the new formatter.
            it.invalidate()
            // Integer division picks the step at or below the goal. For example, 2000 ml / 100
            // gives 20, shown as 2000, while 65 oz / 2 gives 32, shown as 64.
            it.value = goalWater.getTypedValue() / stepSize
        }
    }

    private fun onOunceUsTabClick(v: View) {
        viewModel.updateVolumeType(LiquidVolumeType.OUNCE_US)
    }

    private fun onOunceUkTabClick(v: View) {
        viewModel.updateVolumeType(LiquidVolumeType.OUNCE_UK)
    }

    private fun onMilliliterTabClick(v: View) {
        viewModel.updateVolumeType(LiquidVolumeType.MILLILITER)
    }

    private fun onSaveGoalClick(v: View) {
        // The value sent is the picker's step count, not a volume. With milliliters selected, 20
        // stands for 2000.
        viewModel.saveGoal(
            requireView().findViewById<NumberPicker>(R.id.goalWaterNumberPicker).value
        )
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onShowDialog(dialogInterface: DialogInterface) {
        setupFullHeight(dialogInterface as BottomSheetDialog)
    }

    private fun onUiEvent(event: OneTimeEvent<GoalWaterViewModel.GoalWaterEvent>) {
        (event.getContentIfNotHandled() as? GoalWaterViewModel.GoalWaterEvent.SuccessUpdateWaterGoal)?.let {
            setResultAndClose(it.value)
        }
    }

    /**
     * The lambda is returned instead of run so that renderSelectorState can post it. Each branch
     * animates the marker to its tab's x over 100 ms and calls setupNumberPicker right away,
     * without waiting for the animation. Both ounce units share step 2, and any other unit leaves
     * the UI unchanged.
     */
    private fun applySelectorState(
        goalWater: LiquidValue,
        it: View,
        fragment: GoalWaterTrackerFragment
    ): () -> Unit {
        return {
            when (goalWater.liquidVolumeType) {
                LiquidVolumeType.OUNCE_US ->
                    it.findViewById<View>(R.id.waterSelectTab).animate()
                        .x(it.findViewById<TextView>(R.id.tab1).x)
                        .setDuration(100)
                        .also {
                            fragment.setupNumberPicker(STEP_OUNCE_PICKER, goalWater)
                        }

                LiquidVolumeType.OUNCE_UK ->
                    it.findViewById<View>(R.id.waterSelectTab).animate()
                        .x(it.findViewById<TextView>(R.id.tab2).x)
                        .setDuration(100)
                        .also {
                            fragment.setupNumberPicker(STEP_OUNCE_PICKER, goalWater)
                        }

                LiquidVolumeType.MILLILITER ->
                    it.findViewById<View>(R.id.waterSelectTab).animate()
                        .x(it.findViewById<TextView>(R.id.tab3).x)
                        .setDuration(100)
                        .also {
                            fragment.setupNumberPicker(STEP_MILLIS_PICKER, goalWater)
                        }

                else -> Unit
            }
        }
    }

    companion object {
        /**
         * These three keys name the fragment result and its two bundle entries. A receiver must
         * use the same strings to read them.
         */
        const val RESULT_CHANGED_WATER_GOAL = "result_changed_water_goal"
        const val GOAL_WATER_VALUE = "goal_water_value"
        const val GOAL_WATER_VALUE_TYPE = "goal_water_value_type"
        /**
         * These are the volume units per picker step: 2 for both ounce types and 100 for
         * milliliters.
         */
        const val STEP_OUNCE_PICKER = 2
        const val STEP_MILLIS_PICKER = 100
        fun newInstance(): GoalWaterTrackerFragment = GoalWaterTrackerFragment()
    }
}
