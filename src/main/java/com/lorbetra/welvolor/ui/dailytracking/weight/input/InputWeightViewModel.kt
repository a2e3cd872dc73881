/*
 * Backs a screen for entering a weight with a chosen date and time, keeping the selected date-time
 * in a single ViewState and exposing UI results as one-time events. Saved entries start loading in
 * the background at construction, so they are usually ready when the user saves. On save, input
 * text is parsed, an analytics event is built by comparing the selected date with the latest saved
 * entry, and only then is the weight and date-time posted back to the UI. A blank input dismisses
 * the screen instead.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt.convertLbsToKgWeight
import com.lorbetra.welvolor.ui.dailytracking.weight.adapter.UIMapperKt.getConvertWeightFormat
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime

class InputWeightViewModel(
    private val currentWeight: WeightValue,
    private val getAllEntriesUseCase: GetAllEntriesUseCase,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val sendEvent: SendEvent
) : ViewModel() {

    /**
     * Starts with the construction moment as the selected date-time, so an untouched picker saves
     * "now".
     */
    private val uiState = MutableLiveData(ViewState())
    /**
     * Emits only when the date-time actually changes, not on every state copy.
     */
    val localDateTimeChange: LiveData<LocalDateTime> =
        uiState.map { it.localDateTime }.distinctUntilChanged()

    private val _uiEvent = MutableLiveData<OneTimeEvent<UiEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<UiEvent>> = _uiEvent

    // Falls back to an empty list when loading the entries fails
    private val allEntries: Deferred<List<EntryDomainEntity>> = viewModelScope.async(Dispatchers.Default) {
        getAllEntriesUseCase().getOrDefault(emptyList())
    }

    init {
        sendViewEvent()
    }

    /**
     * Keeps the current hour and minute but resets seconds and nanos to zero. LocalDateTime.of
     * throws DateTimeException for a month outside 1-12 or a day the month lacks, e.g. 31 in
     * April.
     */
    fun updateDateValue(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val currentValue = uiState.value?.localDateTime ?: return
        val updatedDateTime = LocalDateTime.of(
            year, monthOfYear, dayOfMonth, currentValue.hour, currentValue.minute
        )
        uiState.value = uiState.value?.copy(localDateTime = updatedDateTime)
    }

    fun updateTimeValue(hour: Int, minute: Int) {
        val currentValue = uiState.value?.localDateTime ?: return
        val updatedDateTime = LocalDateTime.of(
            currentValue.year,
            currentValue.monthValue,
            currentValue.dayOfMonth,
            hour,
            minute
        )
        uiState.value = uiState.value?.copy(localDateTime = updatedDateTime)
    }

    fun setResultAndClose(inputValue: String) {
        val viewState = uiState.value ?: return
        // A whitespace-only string counts as empty, so it closes the screen rather than saving.
        if (inputValue.isEmpty() or inputValue.isBlank()) {
            _uiEvent.postValue(OneTimeEvent(UiEvent.DismissEvent))
        } else {
            // The viewState captured above fixes the date-time used for the result, even if the
            // picker changes while this coroutine waits.
            viewModelScope.launch {
                // Accepts a decimal comma, so "72,5" becomes 72.5f. Unparseable text ends the
                // coroutine silently, with no event posted.
                val value = inputValue.replace(',', '.').toFloatOrNull() ?: return@launch
                if (viewState.localDateTime.toLocalDate() == LocalDate.now()) {
                    refreshTodayTab()
                }
                // Analytics is sent before the result event because sendInputEvent suspends until
                // the saved entries are loaded.
                sendInputEvent(value)
                _uiEvent.postValue(
                    OneTimeEvent(
                        UiEvent.UpdateWeightEvent(
                            value,
                            viewState.localDateTime
                        )
                    )
                )
            }
        }
    }

    fun sendViewEvent() {
        sendEvent.sendSnowplowEvent(
            linkedMapOf(
                "eventType" to "view",
                "screenName" to "weightTrackerAddCustom"
            )
        )
    }

    fun sendCancelEvent() {
        sendEvent.sendSnowplowEvent(
            linkedMapOf(
                "eventType" to "click",
                "clickType" to "navigationClick",
                "screenName" to "weightTrackerAddCustom",
                "elementName" to "cancel",
                "elementType" to "button",
            )
        )
    }

    private suspend fun sendInputEvent(value: Float) {
        // Sorting by date makes last() the most recent entry.
        val allEntries = allEntries.await().sortedBy { it.date }

        // Reads the live state again rather than the captured one, so the comparison uses whatever
        // date is current now.
        val currentGoal = uiState.value?.localDateTime?.toLocalDate() ?: return

        val map = linkedMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "weightTrackerAddCustom",
            "elementName" to "save",
            "elementType" to "button",
        )
        val eventValueDelta: Map<String, String> = when {
            allEntries.isEmpty() -> {
                mapOf(
                    "eventAction" to "new_weight",
                    "eventValue" to convertLbsToKgWeight(currentWeight.weightType, value)
                        .toString(),
                )
            }

            // A date on or after the latest entry, e.g. input 78 with currentWeight.value 80,
            // reports the difference (-2) through convertLbsToKgWeight, formatted with
            // getConvertWeightFormat.
            currentGoal >= allEntries.last().date -> {
                val deltaValue =
                    convertLbsToKgWeight(currentWeight.weightType, value - currentWeight.value)
                mapOf(
                    "eventAction" to "weight_delta",
                    "eventValue" to getConvertWeightFormat().format(deltaValue),
                )
            }

            else -> {
                mapOf(
                    "eventAction" to "extra_weight",
                    "eventValue" to convertLbsToKgWeight(currentWeight.weightType, value)
                        .toString(),
                )
            }
        }
        // Because the map is linked, eventAction and eventValue keep their place after the fixed
        // keys.
        map.putAll(eventValueDelta)
        sendEvent.sendSnowplowEvent(map)
    }

    private fun refreshTodayTab() {
        // Runs in its own coroutine and is not awaited, so it does not hold up the save event.
        viewModelScope.launch {
            sendAppActionUseCase(AppActions.UpdateWeight)
        }
    }

    data class ViewState(
        val localDateTime: LocalDateTime = LocalDateTime.now()
    )

    sealed class UiEvent {
        data class UpdateWeightEvent(val weight: Float, val localDateTime: LocalDateTime) :
            UiEvent()

        object DismissEvent : UiEvent()
    }
}
