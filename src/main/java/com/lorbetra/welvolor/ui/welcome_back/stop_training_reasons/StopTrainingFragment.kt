/*
 * Hosts the stop-training reason list. The view model supplies the list, the Continue button's
 * enabled state and one-shot events through LiveData. The fragment passes taps on a reason and on
 * Continue back to the view model. Injection happens in onViewCreated, before viewModel is first
 * read, and the viewModels delegate builds the view model with the injected factory on that first
 * read. A view analytics event is sent on every resume.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.welcome_back.NextListener
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingDiff
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingReasonUiEntity
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.stopTrainingDelegate
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject

/**
 * Welcome-back step where the user picks why training stopped; Continue is enabled once a reason
 * is selected and moves the flow on.
 */
class StopTrainingFragment : Fragment(R.layout.stop_training_fragment) {

    /**
     * Set by App.getAppComponent().inject in onViewCreated, and it must be set before viewModel is
     * first read.
     */
    @Inject
    lateinit var viewModelFactory: StopTrainingVmFactory

    /**
     * The factory lambda runs only on first access, which in this class comes after injection.
     */
    private val viewModel: StopTrainingViewModel by viewModels { viewModelFactory }

    /**
     * Lazy, so the fragment builds it once and keeps it across view recreation. Each tap on a
     * reason goes to selectReason.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            StopTrainingDiff(),
            stopTrainingDelegate { item: StopTrainingReasonUiEntity -> viewModel.selectReason(item) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before anything reads viewModel, since the delegate needs the factory.
        App.getAppComponent().inject(this)
        view.findViewById<RecyclerView>(R.id.stopTrainingRv).adapter = adapter
        val continueBtn = view.findViewById<MaterialButton>(R.id.stopTrainingContinueBtn)
        continueBtn.setOnClickListener { viewModel.continueClick() }
        // Observers are tied to viewLifecycleOwner, so they stop with the view rather than with
        // the fragment.
        viewModel.listChange.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.enableContinueChange.observe(viewLifecycleOwner) { continueBtn.isEnabled = it }
        // Only a ContinueEvent moves the flow on, and only when the activity implements
        // NextListener; otherwise nothing happens.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() is StopTrainingViewModel.Events.ContinueEvent) {
                (requireActivity() as? NextListener)?.goNext()
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view through the lazy property, from the
        // RecyclerView that is being destroyed.
        requireView().findViewById<RecyclerView>(R.id.stopTrainingRv).adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this step logs another view.
        viewModel.sendViewEvent()
    }
}
