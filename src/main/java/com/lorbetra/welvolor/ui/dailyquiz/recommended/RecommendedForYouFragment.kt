/*
 * Shows a list of recommendations for the feeling type passed in the fragment arguments, and lets
 * the user play a song, open a workout, schedule a reminder or close the screen. In onViewCreated
 * the dependencies are injected, then the list and buttons are set up and the view model's
 * LiveData is observed. The view model and adapter are lazy and depend on the injected factory, so
 * injection must come first. One-shot UI events become toasts or navigator calls, and the back
 * callback sends the user home and finishes the activity.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.FeelingType
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.DisplayableRecommended
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject

class RecommendedForYouFragment : Fragment(R.layout.recommended_for_you_fragment) {

    /**
     * Set by App.appComponent.inject in onViewCreated; reading the view model earlier would fail
     * on this uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: RecommendedForYouVmFactory

    @Inject
    lateinit var navigator: Navigator


    private val navController: NavController by lazy {
        requireActivity().findNavController(R.id.fragmentContainer)
    }


    /**
     * Evaluated on first access, via the adapter in initViews; the feeling type is pushed into the
     * shared factory before it builds the view model.
     */
    private val viewModel: RecommendedForYouViewModel by viewModels {
        viewModelFactory.apply {
            setFeelingType(this@RecommendedForYouFragment.getFeelingType())
        }
    }
    /**
     * API 33+ uses the typed getSerializable overload and older versions cast the result; a
     * missing or mismatched value throws, so callers must put a FeelingType under
     * FEELING_TYPE_PARAM.
     */
    private fun getFeelingType(): FeelingType {
        val bundle = requireArguments()
        val type = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(FEELING_TYPE_PARAM, FeelingType::class.java)
        } else {
            bundle.getSerializable(FEELING_TYPE_PARAM) as? FeelingType
        }
        return type ?: throw IllegalStateException("FEELING_TYPE must be provide")
    }

    /**
     * Creating the adapter reads viewModel for the click references, so its first access also
     * creates the view model; list updates are diffed with RecommendedDiff.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            RecommendedDiff(),
            recommendedAdapterDelegate(
                viewModel::playSongClick,
                viewModel::onWorkoutClick
            )
        )
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.recommendedScheduleBtn)
            .setOnClickListener {
                // The analytics-style event is sent before navigating away.
                viewModel.sendScheduleBtnEvent()
                navController.navigate(
                    R.id.sessionReminderFragment, null)
            }

        requireView().findViewById<ImageView>(R.id.recommendedCloseBtn)
            .setOnClickListener {
                viewModel.sendCloseBtnEvent()
                // This goes through the activity's back dispatcher, so the callback from onAttach
                // handles it and goes home rather than popping the back stack.
                requireActivity().onBackPressed()
            }
    }

    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.recommendedRv).apply {
            adapter = this@RecommendedForYouFragment.adapter
            // dip converts 16 dp to pixels for the item spacing.
            addItemDecoration(RecommendedItemDecoration(context.dip(16)))
        }
    }

    private fun observeEvents() {
        // The content is taken with getContentIfNotHandled; any unmatched result falls to else and
        // is ignored.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is UiEvent.LoadRecommendedError -> Toast.makeText(
                    requireContext(),
                    R.string.notification_download_failed,
                    Toast.LENGTH_SHORT
                ).show()

                is UiEvent.OpenSongScreen -> navigator.goToMusic(requireActivity() as AppCompatActivity, content.songsId)
                is UiEvent.OpenSalesScreen -> navigator.showSalesScreen(requireActivity() as AppCompatActivity, NavigationTarget.Home)

                is UiEvent.OpenWorkoutScreen ->  navigator.goToWorkout(requireActivity() as AppCompatActivity, content.workoutId, content.free)
                else -> Unit
            }
        }
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        viewModel.recommendedListChange.observe(viewLifecycleOwner){
            renderRecommendedList(it)
        }

        viewModel.loadingChange.observe(viewLifecycleOwner){
            renderLoading(it)
        }
    }

    private fun renderLoading(loading : Boolean) {
        requireView().findViewById<ProgressBar>(R.id.recommendedPb).apply {
            visibility = if(loading) View.VISIBLE else View.GONE
        }
    }

    private fun renderRecommendedList(recommendedList: List<DisplayableRecommended>) {
        // Assigning items submits the list to the async differ, which applies only the changed
        // rows.
        adapter.items = recommendedList
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // handle back navigation: go to home
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // open the home screen and close this activity
                navigator.goHome(requireActivity())
                requireActivity().finish()
            }
        }
        // The fragment is the lifecycle owner, so the callback is active only while the fragment
        // is started and is removed when it is destroyed; navigator is read only on press, after
        // injection.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede initViews, whose adapter access creates the view model from the injected
        // factory.
        App.appComponent.inject(this)
        initViews()
        initListeners()

        observeViewState()
        observeEvents()
    }

    companion object {

        /**
         * Argument key that getFeelingType reads; it must hold a serializable FeelingType.
         */
        const val FEELING_TYPE_PARAM = "feeling_type"
    }
}
