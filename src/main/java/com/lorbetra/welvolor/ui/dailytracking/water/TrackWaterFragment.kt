/*
 * Shows one day's water intake: a glass list that adds or removes water when tapped, a weekly log,
 * current and goal texts, and a wave view filled to today's share of the goal. Injection happens
 * in onViewCreated before anything reads the lazily built view model or adapter. The view model
 * pushes state through waterChange and glassesChange and errors through uiEvent. A goal dialog,
 * shown as a child fragment, returns its new goal as a fragment result, which is forwarded to
 * updateGoalWater.
 */
package com.lorbetra.welvolor.ui.dailytracking.water

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidVolumeType
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.WaterUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.WaterUiEntityKt.getMapRecords
import com.lorbetra.welvolor.ui.dailytracking.water.recycler.GlassesDiff
import com.lorbetra.welvolor.ui.dailytracking.water.recycler.GlassesLayoutManager
import com.lorbetra.welvolor.ui.dailytracking.water.recycler.HorizontalSpaceItemDecorator
import com.lorbetra.welvolor.ui.dailytracking.water.recycler.glassesDelegate
import com.lorbetra.welvolor.ui.dailytracking.weight.goalweight.GoalWeightDialogFragment
import com.lorbetra.welvolor.ui.views.WaterWaveView
import com.lorbetra.welvolor.ui.views.weeklywater.WeeklyWaterLogView
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.time.LocalDate
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.roundToInt

class TrackWaterFragment : Fragment(R.layout.fragment_daily_track_water) {

    companion object {
        fun newInstance() = TrackWaterFragment()
    }

    @Inject
    lateinit var viewModelFactory: TrackWaterVmFactory

    /**
     * viewModels reads viewModelFactory only on first access, so viewModel must not be touched
     * before the inject call in onViewCreated.
     */
    private val viewModel: TrackWaterViewModel by viewModels { viewModelFactory }

    /**
     * Lazy so the adapter, which binds viewModel::addValue and viewModel::removeValue, is first
     * built in initViews, after injection.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            GlassesDiff(),
            glassesDelegate(viewModel::addValue, viewModel::removeValue)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so back presses finish the activity
        // only while this fragment is started; the toolbar back button routes through the same
        // dispatcher.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before lifecycle.addObserver(viewModel), which is the first access to the lazy
        // viewModel.
        App.appComponent.inject(this)
        lifecycle.addObserver(viewModel)

        initViews()
        initListeners()
        observeViewState()
        observeEvent()
        observeChangeWaterGoals()
    }

    private fun initListeners() {
        requireView()
            .findViewById<ImageButton>(R.id.trackWaterBackBtn)
            .setDebounceClickListener { requireActivity().onBackPressed() }
        requireView()
            .findViewById<ImageButton>(R.id.trackWaterSettingsBtn)
            .setDebounceClickListener { showGoalWater() }
    }

    private fun initViews() {
        with(requireView().findViewById<RecyclerView>(R.id.trackWaterGlass)) {
            adapter = this@TrackWaterFragment.adapter
            layoutManager = GlassesLayoutManager(ratio = 0.49f, context = context)
            addItemDecoration(
                HorizontalSpaceItemDecorator(
                    context.dip(16)
                )
            )
            // Without an item animator, diffed glass updates are applied with no change
            // animations.
            itemAnimator = null
        }
    }

    private fun observeChangeWaterGoals() {
        // The goal dialog is shown on childFragmentManager, so the listener must be on that same
        // manager to get its result; viewLifecycleOwner limits delivery to while the view exists.
        childFragmentManager.setFragmentResultListener(
            "result_changed_water_goal",
            viewLifecycleOwner
        ) { _, bundle ->
            val typeIndex = bundle.getInt("goal_water_value_type")
            val value = bundle.getInt("goal_water_value")
            // The type comes back as an ordinal into LiquidVolumeType.values(); a missing key
            // reads as 0, the first constant, and an index past the end throws.
            val type = LiquidVolumeType.values()[typeIndex]
            val goalValue = LiquidValue(type, value)
            viewModel.updateGoalWater(goalValue)
        }
    }

    private fun observeEvent() {
        // Only ErrorEvent shows a snackbar; any other event content is ignored.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() is TrackWaterViewModel.TrackWaterEvent.ErrorEvent) {
                showErrorMessage()
            }
        }
    }

    private fun observeViewState() {
        viewModel.waterChange.observe(
            viewLifecycleOwner,
            this::renderWater
        )
        viewModel.glassesChange.observe(
            viewLifecycleOwner,
            this::renderGlasses
        )
    }

    private fun renderGlasses(glasses: List<GlassUiEntity>) {
        adapter.items = glasses
    }

    private fun renderWater(waterUiEntity: WaterUiEntity) {

        requireView().findViewById<WeeklyWaterLogView>(R.id.trackWaterDaysView)
            .setData(waterUiEntity)

        // Today's tracked amount is looked up by weekday, with a missing day counted as 0; scaling
        // by 1000 puts it on the same scale as goalValueInMillis, e.g. 1.25 becomes 1250.
        val trackedWaterValue = getMapRecords(waterUiEntity)[LocalDate.now().dayOfWeek] ?: 0f
        val trackedWaterValueInMillis = (trackedWaterValue * 1000).roundToInt()

        requireView().findViewById<AppCompatTextView>(R.id.trackWaterCurrentValue)
            .text = waterUiEntity.currentWaterVolumeText
        requireView().findViewById<AppCompatTextView>(R.id.trackWaterGoal)
            .text = waterUiEntity.goalWaterVolumeText

        // The percentage is capped at 100: 1250 of a 2000 goal gives 62.5, which the wave later
        // shows as 63, while 2500 of 2000 gives 100.
        val progress = min(
            100f,
            trackedWaterValueInMillis.toFloat() / waterUiEntity.goalValue.goalValueInMillis * 100
        )
        // Once the daily goal is reached the wave calms down
        val shouldStopWave = progress == 100f
        with(requireView().findViewById<WaterWaveView>(R.id.waterWaveView)) {
            // Only an exactly capped value counts as reached, so anything below 100 keeps the
            // animated wave.
            if (shouldStopWave) {
                setWaveStrong(0)
                stopAnimation()
            } else {
                setWaveStrong(23)
                startAnimation()
            }
        }
        // The fill level is set after the wave strength and animation state have been chosen.
        requireView().findViewById<WaterWaveView>(R.id.waterWaveView)
            .progress = progress.roundToInt()
    }

    private fun showGoalWater() {
        GoalWaterTrackerFragment.newInstance()
            .show(
                childFragmentManager,
                GoalWeightDialogFragment::class.simpleName
            )
    }

    /**
     * The snackbar is attached to trackWaterContainer and shows the retry message for a long
     * duration.
     */
    fun showErrorMessage() {
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.trackWaterContainer),
            R.string.error_please_try_again,
            Snackbar.LENGTH_LONG
        ).show()
    }
}
