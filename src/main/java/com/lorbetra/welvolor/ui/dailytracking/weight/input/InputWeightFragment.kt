/*
 * Shows a full-height bottom sheet where the user types a weight and picks the date and time it
 * belongs to. `newInstance` stores a `WeightValue` in the arguments, and the view-model factory
 * and the title both read it from there. In `onViewCreated`, the order is injection, then view
 * setup, then listeners, then observers; after that the date and time pickers push changes into
 * the view model, which feeds them back as a `LocalDateTime` for the labels. Saving hands the raw
 * text to the view model, and the fragment only publishes a fragment result and closes when the
 * view model answers with an `UpdateWeightEvent`.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.input

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.ui.utils.setupFullHeight
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class InputWeightFragment : BottomSheetDialogFragment() {

    /**
     * Filled by `App.getAppComponent().inject(this)` in `onViewCreated`; reading `viewModel`
     * before that throws, because the factory lambda below dereferences this lateinit field.
     */
    @Inject
    lateinit var vmFactory: InputWeightVmFactory

    /**
     * The lambda runs only when the view model is first created, and it configures the injected
     * factory with the argument weight. If the argument is missing or has another type,
     * `WeightValue.default()` is used.
     */
    private val viewModel: InputWeightViewModel by viewModels {
        vmFactory.apply {
            val bundle = requireArguments()
            // From API 33 the typed `getParcelable` overload is used; older releases use the
            // untyped call plus a safe cast, so a mismatched type becomes null rather than
            // throwing.
            val weightValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(INPUT_WEIGHT_VALUE, WeightValue::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(INPUT_WEIGHT_VALUE) as? WeightValue
            }
            setWeightValue(weightValue ?: WeightValue.default())
        }
    }

    /**
     * Two-digit day, a dot, the full month name in the default locale, then a four-digit year.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd. MMMM yyyy")
    /**
     * 24-hour clock with leading zeros, so 7:05 in the evening shows as "19:05".
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Packs the float weight and the `LocalDateTime` under the public keys so a listener on
     * `RESULT_CHANGED_WEIGHT` can read them, then closes the sheet.
     */
    private fun setResultAndClose(weight: Float, time: LocalDateTime) {
        val result = bundleOf(WEIGHT_VALUE to weight, INPUT_DATE to time)
        setFragmentResult(RESULT_CHANGED_WEIGHT, result)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The sheet can only be resized once it is shown, so the full-height setup runs in the
        // show listener; the safe cast skips it for any other dialog type.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = dialogInterface as? BottomSheetDialog
            bottomSheet?.let { it.setupFullHeight(requireActivity()) }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_input_weight_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must stay before `observeViewState` and `observeEvents`, which are the first calls that
        // touch `viewModel` and therefore need `vmFactory`.
        App.getAppComponent().inject(this)

        initViews()
        initListener()
        observeViewState()
        observeEvents()

        // Runs last so the input field is focused only after the pickers and listeners exist.
        showKeyboard()
    }

    private fun hideKeyboard() {
        val inputManager = activity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager
        // Clearing focus matters here: the focus listener below reacts only when focus is gained,
        // so the field must lose it before a later tap can hide the pickers again.
        inputManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        requireView().findViewById<EditText>(R.id.inputWeightValueEt).apply {
            clearFocus()
        }
    }

    private fun hidePickers() {
        requireView().findViewById<TimePicker>(R.id.inputWeightTimePicker).apply {
            visibility = View.GONE
        }
        requireView().findViewById<DatePicker>(R.id.inputWeightDatePicker).apply {
            visibility = View.GONE
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageButton>(R.id.inputWeightClose)
            .setOnClickListener {
                viewModel.sendCancelEvent()
                dismiss()
            }

        requireView().findViewById<EditText>(R.id.inputWeightValueEt).apply {
            // Keeps the keyboard and the pickers mutually exclusive: focusing the weight field
            // hides both pickers.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    hidePickers()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.inputWeightTime).setOnClickListener {
            showTimePicker()
        }
        requireView().findViewById<TextView>(R.id.inputWeightDate).setOnClickListener {
            showDatePicker()
        }
        requireView().findViewById<DatePicker>(R.id.inputWeightDatePicker).apply {
            val now = LocalDate.now()
            // `DatePicker` months run from 0 to 11 and the view model expects 1 to 12, so a March
            // pick arrives as 2 and is passed on as 3. The picker always starts at today's date.
            this.init(
                now.year,
                now.monthValue - 1,
                now.dayOfMonth
            ) { _, year, month, day ->
                viewModel.updateDateValue(year, month + 1, day)
            }
        }

        requireView().findViewById<TimePicker>(R.id.inputWeightTimePicker).apply {
            // Fires on every wheel or clock change, so the view model sees each intermediate time.
            setOnTimeChangedListener { _, hourOfDay, minute ->
                viewModel.updateTimeValue(hourOfDay, minute)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.inputWeightSave)
            .setOnClickListener {
                val valueEditText =
                    requireView().findViewById<EditText>(R.id.inputWeightValueEt)
                // Passes the raw, unparsed text; whether it becomes a result is decided by the
                // view model's reply event.
                viewModel.setResultAndClose(valueEditText.text.toString())
            }
    }

    private fun initViews() {
        requireView().findViewById<TimePicker>(R.id.inputWeightTimePicker).apply {
            setIs24HourView(true)
        }
        setupStartValues()
    }

    private fun observeEvents() {
        // Content that comes back null or is of another event type falls through to the empty
        // `else` branch.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is InputWeightViewModel.UiEvent.DismissEvent -> {
                    dismiss()
                }

                is InputWeightViewModel.UiEvent.UpdateWeightEvent -> {
                    setResultAndClose(content.weight, content.localDateTime)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun observeViewState() {
        // Every change from either picker comes back through this stream, which keeps both labels
        // in sync.
        viewModel.localDateTimeChange.observe(viewLifecycleOwner) { value ->
            setLocalDateTime(value)
        }
    }

    private fun setLocalDateTime(localDateTime: LocalDateTime) {
        val dateStr = localDateTime.format(dateTimeFormatter)
        val timeStr = localDateTime.format(timeFormatter)
        requireView().findViewById<TextView>(R.id.inputWeightDate).apply {
            text = dateStr
        }
        requireView().findViewById<TextView>(R.id.inputWeightTime).apply {
            text = timeStr
        }
    }

    private fun setupStartValues() {
        @Suppress("DEPRECATION")
        val initialValue =
            requireArguments().getParcelable<WeightValue>(INPUT_WEIGHT_VALUE) ?: WeightValue.default()
        val typeStringRes = initialValue.weightType.textRes
        requireView().findViewById<TextView>(R.id.inputWeightTitle).apply {
            this.text = getString(typeStringRes)
        }
    }

    /**
     * Hides the keyboard first, then swaps the time picker for the date picker.
     */
    private fun showDatePicker() {
        hideKeyboard()
        requireView().findViewById<TimePicker>(R.id.inputWeightTimePicker).apply {
            visibility = View.GONE
        }
        requireView().findViewById<DatePicker>(R.id.inputWeightDatePicker).apply {
            visibility = View.VISIBLE
        }
    }

    private fun showKeyboard() {
        val valueEditText =
            requireView().findViewById<EditText>(R.id.inputWeightValueEt)
        valueEditText.requestFocus()
        // Focus is requested at once, but the soft keyboard is requested after 500 ms. If the
        // fragment has left its activity by then, the safe call skips it.
        valueEditText.postDelayed({
            val inputManager =
                activity?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as? InputMethodManager
            inputManager?.showSoftInput(
                valueEditText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }, 500)
    }

    /**
     * Mirror of `showDatePicker`, with the visibilities reversed.
     */
    private fun showTimePicker() {
        hideKeyboard()
        requireView().findViewById<TimePicker>(R.id.inputWeightTimePicker).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<DatePicker>(R.id.inputWeightDatePicker).apply {
            visibility = View.GONE
        }
    }

    companion object {
        /**
         * Private, so the input argument can only be set through `newInstance`; the other three
         * keys are public for readers of the fragment result.
         */
        private const val INPUT_WEIGHT_VALUE = "input_weight_value"
        const val WEIGHT_VALUE = "weight_value"
        const val INPUT_DATE = "input_date"
        const val RESULT_CHANGED_WEIGHT = "result_changed_weight"

        fun newInstance(weightValue: WeightValue): InputWeightFragment = InputWeightFragment().apply {
            arguments = bundleOf(INPUT_WEIGHT_VALUE to weightValue)
        }
    }
}
