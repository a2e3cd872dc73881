/*
 * A full-height bottom sheet for choosing a goal weight and saving it in LBS or KG. The starting
 * value travels from newInstance through the fragment arguments to the view model in initViews.
 * From there the view model drives the screen through LiveData: a loading flag, the display text,
 * the selected unit and the picker range. Tab clicks, picker changes and the save button are
 * passed to the view model. A success event publishes the saved WeightValue as a fragment result
 * and closes the sheet.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import androidx.core.view.isVisible
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject

class GoalWeightDialogFragment : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: GoalWeightVmFactory

    /**
     * The lazy delegate reads viewModelFactory on first access, so injection in onViewCreated must
     * come before any use of viewModel.
     */
    private val viewModel: DailyRoutineGoalWeightViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_bottom_sheet_dialog_goal_weight_daily_routine,
            container,
            false,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before the next line, because that line is the first access of
        // viewModel and builds it from the injected factory.
        App.appComponent.inject(this)
        lifecycle.addObserver(viewModel)

        initListener()
        observeEvents()
        observeViewState()
        // This runs last, so the starting value reaches the view model only after the listeners
        // and observers above are attached.
        initViews()
    }

    @Suppress("DEPRECATION")
    private fun initViews() {
        // From Tiramisu on, the typed getParcelable is used; older versions use the untyped call
        // with a safe cast. requireArguments throws if the fragment has no arguments bundle at
        // all, while a missing or wrongly typed entry yields null.
        val goalWeightValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(GOAL_WEIGHT_VALUE, WeightValue::class.java)
        } else {
            requireArguments().getParcelable(GOAL_WEIGHT_VALUE) as? WeightValue
        }

        // A null goal falls back to WeightValue.default(), so the view model always receives a
        // value.
        viewModel.updateGoalValue(goalWeightValue ?: WeightValue.default())
    }

    private fun observeEvents() {
        // An event whose content yields null, or one of an unlisted type, reaches the else branch
        // and is ignored.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (val action = event.getContentIfNotHandled()) {
                is DailyRoutineGoalWeightEvent.SuccessUpdateWeightGoal -> {
                    setResultAndClose(action.weightValue)
                }

                is DailyRoutineGoalWeightEvent.LoadProfileFailureError -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.failed_to_load_profile,
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }

                is DailyRoutineGoalWeightEvent.FailureUpdateWeightGoal -> {
                    Toast.makeText(
                        requireContext(),
                        "Failed to update goal weight",
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }
                else -> Unit
            }
        }
    }

    private fun observeViewState() {
        val progressView = requireView().findViewById<FrameLayout>(R.id.goalWeightPb)
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            progressView.isVisible = isLoading
        }
        val weightValueView = requireView().findViewById<MaterialTextView>(R.id.bottomSheetGoalWeightValue)
        viewModel.weightValue.observe(viewLifecycleOwner) { text ->
            weightValueView.text = text
        }
        viewModel.weightTypeChange.observe(viewLifecycleOwner) { weightType ->
            setSelector(weightType)
        }
        viewModel.pickerValues.observe(viewLifecycleOwner) { triple ->
            setPickerValues(triple)
        }
    }

    /**
     * The Triple holds first as the minimum, second as the current value and third as the maximum.
     */
    private fun setPickerValues(triple: Triple<Int, Int, Int>) {
        val numberPicker = requireView()
            .findViewById<NumberPicker>(R.id.bottomSheetGoalWeightNumberPicker)

        // The bounds are set before the value because NumberPicker clamps the value to its current
        // range. For example, with an old range of 0..100 and a new one of 100..300, setting 250
        // first would clamp it to 100.
        numberPicker.minValue = triple.first
        numberPicker.maxValue = triple.third
        numberPicker.value = triple.second
    }

    /**
     * The work is posted so that it runs after layout, when the tab widths are measured. The
     * returned Boolean comes from View.post and only tells whether the runnable was queued.
     */
    private fun setSelector(weightType: WeightType): Boolean {
        val tabView = requireView()
            .findViewById<View>(R.id.bottomSheetGoalWeightTypeTabLayout)
        return tabView.post {
            when (weightType) {
                WeightType.LBS -> {
                    tabView.findViewById<View>(R.id.selectTab)
                        .animate()
                        .x(0f)
                        .setDuration(100)
                }
                // For KG the indicator slides right by the width of tab2, and for LBS it slides
                // back to x = 0. Both animations last 100 ms.
                WeightType.KG -> {
                    tabView.findViewById<View>(R.id.selectTab)
                        .animate()
                        .x(tabView.findViewById<TextView>(R.id.tab2).width.toFloat())
                        .setDuration(100)
                }
            }
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageButton>(R.id.bottomSheetGoalWeightClose).setOnClickListener {
            dismiss()
        }

        val tabLayout = requireView().findViewById<View>(R.id.bottomSheetGoalWeightTypeTabLayout)
        tabLayout.findViewById<TextView>(R.id.tab1).apply {
            setOnClickListener {
                viewModel.updateWeightType(WeightType.LBS)
            }
        }

        tabLayout.findViewById<TextView>(R.id.tab2).apply {
            setOnClickListener {
                viewModel.updateWeightType(WeightType.KG)
            }
        }

        val numberPicker = requireView()
            .findViewById<NumberPicker>(R.id.bottomSheetGoalWeightNumberPicker)
        // Picker integers become Float weight values. Equal old and new values are not forwarded.
        numberPicker.setOnValueChangedListener { _, oldValue, newValue ->
            if (oldValue != newValue) {
                viewModel.updateWeightValue(newValue.toFloat())
            }
        }

        requireView().findViewById<MaterialButton>(R.id.bottomSheetGoalWeightSave)
            .setOnClickListener {
                // Saving has no direct result here; its outcome arrives later as a uiEvent handled
                // in observeEvents.
                viewModel.saveWeightGoal()
            }
    }

    private fun setResultAndClose(weightValue: WeightValue) {
        // Callers listen for RESULT_CHANGED_GOAL and read the WeightValue under GOAL_VALUE. Both
        // keys are public constants for that reason.
        setFragmentResult(
            RESULT_CHANGED_GOAL,
            bundleOf(GOAL_VALUE to weightValue),
        )
        dismiss()
    }

    @Suppress("DEPRECATION")
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * The sheet's container gets the full window height and is set to expanded, so it opens fully
     * instead of stopping at a peek height. The layout params are written back even when they are
     * null.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Our custom BottomSheet always extends from screen top
        // BottomSheet height equals screen height - set it in the BottomSheetDialog`s setOnShowListener
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            setupFullHeight(d)
        }
        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val GOAL_WEIGHT_VALUE = "goal_weight_value"
        const val GOAL_VALUE = "goal_value"
        const val RESULT_CHANGED_GOAL = "result_changed_goal"

        fun newInstance(goalWeightValue: WeightValue): GoalWeightDialogFragment {
            return GoalWeightDialogFragment().apply {
                // The value is stored under the private key that initViews reads back.
                arguments = bundleOf(
                    GOAL_WEIGHT_VALUE to goalWeightValue,
                )
            }
        }
    }
}
