/*
 * Keeps the selection state for a list of reasons for stopping training, toggles a reason on each
 * tap, enables continue while at least one reason is selected, and on continue sends an analytics
 * event and then emits a one-time event. All state lives in one ViewState LiveData. listChange and
 * enableContinueChange are derived from it and emit only when their own part changes.
 * sendViewEvent stands apart and is meant to be called by the screen.
 */
package com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingReasonUiEntity
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.adapter.StopTrainingReasonKt

class StopTrainingViewModel(
    private val sendEvent: SendEvent
) : ViewModel() {

    data class ViewState(
        val enableContinue: Boolean = false,
        val listOfReasons: List<StopTrainingReasonUiEntity> = defaultLists()
    )

    private val _uiState = MutableLiveData(ViewState())
    /**
     * The data class compares lists by value, so a toggle, which builds a new list, always emits
     * here.
     */
    val listChange = _uiState.map { it.listOfReasons }.distinctUntilChanged()
    val enableContinueChange = _uiState.map { it.enableContinue }.distinctUntilChanged()

    sealed class Events {
        object ContinueEvent : Events()
    }

    private val _uiEvent = MutableLiveData<OneTimeEvent<Events>>()
    internal val uiEvent: LiveData<OneTimeEvent<Events>>
        get() = _uiEvent

    fun continueClick() {
        // A disabled continue button sends neither the analytics event nor the one-time event.
        val shouldContinue = _uiState.value?.enableContinue ?: return
        if (shouldContinue) {
            sendContinueEvent()
            _uiEvent.value = OneTimeEvent(Events.ContinueEvent)
        }
    }

    fun selectReason(stopTrainingReasonUiEntity: StopTrainingReasonUiEntity) {
        val listOfReasons = _uiState.value?.listOfReasons ?: return
        // Matching by reason rather than whole entity lets a tapped item with a stale selected
        // flag still find its row. A reason not in the list is ignored.
        val foundElement = listOfReasons.firstOrNull { it.stopTrainingReason == stopTrainingReasonUiEntity.stopTrainingReason } ?: return
        val index = listOfReasons.indexOf(foundElement)
        val newElement = foundElement.copy(selected = !foundElement.selected)

        // Replacing at the same index keeps row order. Example: tapping the selected A in [A
        // selected, B] gives [A, B] with none selected, so continue turns off.
        val newList = listOfReasons.toMutableList().apply {
            removeAt(index)
            add(index, newElement)
        }

        // Continue is only possible while at least one reason is selected
        val enableContinue = newList.any { it.selected }

        _uiState.value =
            _uiState.value?.copy(enableContinue = enableContinue, listOfReasons = newList)
    }

    private fun sendContinueEvent() {
        // Selected names are joined with " | ". With none selected it yields "".
        val reasons =_uiState.value?.listOfReasons?.filter { it.selected }
            ?.joinToString(" | ") { StopTrainingReasonKt.getEventsName(it.stopTrainingReason) } ?: ""

        val eventData = linkedMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "wbfReasons",
            "elementName" to "continue",
            "elementType" to "button",
            "eventAction" to "reson",
            "eventValue" to reasons
        )

        sendEvent.sendSnowplowEvent(eventData)
    }

    fun sendViewEvent() {
        val eventData = linkedMapOf(
            "eventType" to "view",
            "screenName" to "wbfReasons"
        )

        sendEvent.sendSnowplowEvent(eventData)
    }

}
