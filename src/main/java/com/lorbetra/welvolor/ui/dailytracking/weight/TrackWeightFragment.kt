/*
 * Shows the weight tracking screen as a passive view. The presenter holds all state and pushes
 * text, graph data, progress state and errors back through the view methods. Taps on buttons and
 * tabs go straight to presenter calls. The current weight and goal are edited in dialogs shown on
 * the child fragment manager. They send their values back as fragment results, which this class
 * reads from the bundle and forwards to the presenter. The presenter is injected and attached in
 * onViewCreated and detached in onDestroyView.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.LastEntriesDiff
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.LastEntriesItemDecoration
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.WeightEntryUiEntity
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.lastEntriesDelegate
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt.toUiEntity
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphEntity
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment
import com.lorbetra.welvolor.ui.dailytracking.weight.input.InputWeightFragment
import com.lorbetra.welvolor.ui.dailytracking.weight.view.WeightDetailsGraphView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class TrackWeightFragment :
    Fragment(R.layout.fragment_daily_routine_weight_details),
    TrackWeightContract.View {

    companion object {
        fun newInstance(): TrackWeightFragment {
            return TrackWeightFragment()
        }
    }

    /**
     * Set by injection in onViewCreated, so any use before that throws on the uninitialised
     * lateinit property.
     */
    @Inject
    lateinit var presenter: TrackWeightPresenter

    /**
     * Day, full month name and year, in the device's default locale; used for the dates of the
     * last-entries rows.
     */
    private val dateFormat: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("dd. MMMM yyyy", Locale.getDefault())
    }

    /**
     * Created on first use, which is in initViews after injection, because the delete handler is
     * bound to the presenter at that moment.
     */
    private val lastEntriesAdapter: AsyncListDifferDelegationAdapter<WeightEntryUiEntity> by lazy {
        AsyncListDifferDelegationAdapter(
            LastEntriesDiff(),
            lastEntriesDelegate(presenter::deleteEntry)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so system back closes the whole activity only while
        // this fragment is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling view methods that use requireView after
        // the view is gone.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the presenter must be injected before attach and before initViews creates
        // the adapter, and views must exist before listeners are set.
        App.getAppComponent().inject(this)
        presenter.attach(viewToAttach = this)
        initViews()
        initListener()
        observeChangeGoal()
        observeChangeWeight()
    }

    private fun getNotesText(): SpannedString {
        return SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            val builder = this
            val startTip1 = builder.length
            builder.append(
                requireContext().getString(R.string.weight_progress_tip_1)
            )
            // INCLUSIVE_EXCLUSIVE does not stretch the span over text appended at its end, so only
            // the first tip is bold and the space and second tip stay plain.
            builder.setSpan(
                boldSpan, startTip1, builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(" ")
            builder.append(
                requireContext().getString(R.string.weight_progress_tip_2)
            )
        }.let(::SpannedString)
    }

    private fun initListener() {
        requireView().findViewById<View>(R.id.routineWeightDetailsClose)
            .setOnClickListener {
                // Goes through the back dispatcher, so the callback registered in onAttach
                // finishes the activity.
                requireActivity().onBackPressed()
            }

        requireView()
            .findViewById<View>(R.id.currentWeightRoutineWeightTv)
            .setOnClickListener {
                showInputWeightDialogFragment()
            }

        requireView()
            .findViewById<View>(R.id.routineWeightDetailsGoalWeightContainer)
            .setOnClickListener {
                showGoalWeightDialogFragment()
            }

        requireView()
            .findViewById<View>(R.id.routineWeightDetailsBtnMinus)
            .setOnClickListener {
                presenter.minusWeightClicked()
            }

        requireView()
            .findViewById<View>(R.id.routineWeightDetailsBtnPlus)
            .setOnClickListener {
                presenter.plusWeightClicked()
            }

        // The selector slides to the tab's index times tab width, assuming equal widths; with 120
        // px tabs it moves to 0, 120 and 240. The animator starts without an explicit start call.
        requireView()
            .findViewById<View>(R.id.routineWeightDetailsProgressTabLayout)
            .also { viewgroup ->
                viewgroup.findViewById<View>(R.id.tab1)
                    .setOnClickListener {
                        viewgroup.findViewById<View>(R.id.selectTab)
                            .animate()
                            .x(0F)
                            .setDuration(100)
                        presenter.onTabWeekClick()
                    }

                viewgroup.findViewById<View>(R.id.tab2)
                    .setOnClickListener {
                        viewgroup.findViewById<View>(R.id.selectTab)
                            .animate()
                            .x(viewgroup.findViewById<View>(R.id.tab2).width.toFloat())
                            .setDuration(100)
                        presenter.onTabMonthClick()
                    }

                viewgroup.findViewById<View>(R.id.tab3)
                    .setOnClickListener {
                        viewgroup.findViewById<View>(R.id.selectTab)
                            .animate()
                            .x(viewgroup.findViewById<View>(R.id.tab3).width.times(2.0f))
                            .setDuration(100)
                        presenter.onTabThreeMonthClick()
                    }
            }
    }

    private fun initViews() {
        requireView()
            .findViewById<RecyclerView>(R.id.lastEntriesRv)
            .apply {
                // dip converts dp to pixels for the divider values passed to the decoration.
                adapter = lastEntriesAdapter
                addItemDecoration(
                    LastEntriesItemDecoration(
                        context.dip(1).toFloat(),
                        ContextCompat.getColor(this.context, R.color.color_gray_80),
                        context.dip(16)
                    )
                )
            }

        requireView()
            .findViewById<MaterialTextView>(R.id.routineWeightDetailsProgressNotesText)
            .text = getNotesText()
    }

    private fun observeChangeGoal() {
        // Scoped to viewLifecycleOwner, so the listener is removed with the view. From API 33 the
        // typed getParcelable is used; older versions cast, and a missing or wrong-typed value is
        // ignored.
        childFragmentManager.setFragmentResultListener(
            "result_changed_goal",
            viewLifecycleOwner
        ) { _, bundle ->
            val output: WeightValue? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("goal_value", WeightValue::class.java)
            } else {
                bundle.getParcelable<Parcelable>("goal_value") as? WeightValue
            }
            output?.let { value ->
                presenter.updateGoalValue(value)
            }
        }
    }

    private fun observeChangeWeight() {
        childFragmentManager.setFragmentResultListener(
            "result_changed_weight",
            viewLifecycleOwner
        ) { _, bundle ->
            val date: LocalDateTime? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("input_date", LocalDateTime::class.java)
            } else {
                bundle.getSerializable("input_date") as? LocalDateTime
            }
            // getFloat returns 0 if the dialog did not put this key.
            val weight = bundle.getFloat("weight_value")

            // A result without a date is recorded at the current time.
            presenter.updateWeight(weight, date ?: LocalDateTime.now())
        }
    }

    private fun showGoalWeightDialogFragment() {
        // The dialog opens with the presenter's current goal; its result comes back via
        // observeChangeGoal.
        val fragment = GoalWeightDialogFragment.newInstance(presenter.goalValue)
        fragment.show(childFragmentManager, GoalWeightDialogFragment::class.simpleName)
    }

    private fun showInputWeightDialogFragment() {
        // Shows the current weight in the goal's weight unit, so both values use the same unit;
        // the result comes back via observeChangeWeight.
        val fragment = InputWeightFragment.newInstance(
            WeightValue(
                presenter.goalValue.weightType,
                presenter.currentWeightValue
            )
        )
        fragment.show(childFragmentManager, InputWeightFragment::class.simpleName)
    }

    override fun setCurrentWeightValue(weightValue: String) {
        requireView().findViewById<MaterialTextView>(R.id.currentWeightRoutineWeightTv).text = weightValue
    }

    override fun setGoalWeightValue(weightValue: String) {
        requireView().findViewById<MaterialTextView>(R.id.goalWeightRoutineWeightTv).text = weightValue
    }

    override fun setGraphData(data: WeightGraphEntity) {
        // The graph gets a UI-mapped copy of the data; the same data also fills the list below.
        requireView().findViewById<WeightDetailsGraphView>(R.id.routineWeightDetailsProgressGraphView).renderData(
            toUiEntity(data)
        )

        // The last-entries title is hidden when there are no records, so no empty header shows.
        requireView().findViewById<MaterialTextView>(R.id.routineWeightDetailsLastEntriesTitle).visibility =
            if (data.lastRecords.isNotEmpty()) View.VISIBLE else View.GONE

        // The differ compares the new list with the old one off the main thread and updates only
        // the rows that changed.
        lastEntriesAdapter.setItems(
            data.lastRecords.map {
                toUiEntity(
                    it, dateFormat,
                    presenter.goalValue.weightType
                )
            }
        )
    }

    override fun showErrorMessage() {
        // Attached to the root container so the error shows over the whole screen for a long
        // duration.
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.dailyRoutineContainer),
            R.string.error_please_try_again,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showProgressbar() {
        // The whole content group is hidden while loading, so no stale values show behind the
        // progress bar.
        requireView().findViewById<Group>(R.id.contentGroup).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.collectionsProgramProgressBar).visibility = View.VISIBLE
    }

    override fun hideProgressbar() {
        // Reverses showProgressbar, with the loader hidden before the content comes back.
        requireView().findViewById<ProgressBar>(R.id.collectionsProgramProgressBar).visibility = View.GONE
        requireView().findViewById<Group>(R.id.contentGroup).visibility = View.VISIBLE
    }
}
