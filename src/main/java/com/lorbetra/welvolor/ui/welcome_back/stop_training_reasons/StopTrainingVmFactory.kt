package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorbetra.welvolor.analytics.SendEvent
import javax.inject.Inject

/**
 * Creates the view models of the stop-training step, which take the event sender.
 */
class StopTrainingVmFactory @Inject constructor(
    private val sendEvent: SendEvent
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(SendEvent::class.java).newInstance(sendEvent)
}
