/*
 * Tracks which goals the user has selected on the goals screen and reports screen views and
 * continue clicks to analytics. selectGoal replaces one list entry with a toggled copy and
 * recomputes the Continue flag, and listChange and enableContinueChange emit only when those
 * fields change. continueClick checks that flag, sends a click event naming the selected goals,
 * then posts a one-shot ContinueEvent.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.ui.welcome_back.goals.adapter.GoalUiEntity
import java.util.Locale

class CurrentGoalsViewModel(private val sendEvent: SendEvent) : ViewModel() {

    private val _uiState =
        MutableLiveData(ViewState())
    val listChange = _uiState.map { it.listOfGoals }.distinctUntilChanged()
    val enableContinueChange = _uiState.map { it.enableContinue }.distinctUntilChanged()
    private val _uiEvent = MutableLiveData<OneTimeEvent<Events>>()
    internal val uiEvent: LiveData<OneTimeEvent<Events>>
        get() = _uiEvent

    private fun sendContinueEvent() {

        // Selected goal types are lowercased with Locale.ROOT and joined by " | ". For example,
        // selected types named A and B give "a | b". A null state gives an empty string.
        val topic = _uiState.value?.listOfGoals?.filter { it.selected }
            ?.joinToString(" | ") { it.goalType.name.lowercase(Locale.ROOT) }
            ?: ""

        val map = linkedMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "wbfGoals",
            "elementName" to "continue",
            "elementType" to "button",
            "eventAction" to "topic",
            "eventValue" to topic
        )
        sendEvent.sendSnowplowEvent(map)
    }

    fun sendViewEvent() {
        val map = linkedMapOf(
            "eventType" to "view",
            "screenName" to "wbfGoals"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    fun continueClick() {
        // If the state is null or Continue is disabled, the click does nothing, so neither the
        // analytics event nor navigation fires.
        if (_uiState.value?.enableContinue == true) {
            sendContinueEvent()
            _uiEvent.value = OneTimeEvent(Events.ContinueEvent)
        }
    }

    fun selectGoal(goalUiEntity: GoalUiEntity) {

        val currentUiState = _uiState.value ?: return
        val list = currentUiState.listOfGoals

        // Goals are matched by goalType, not by identity. A type that is not in the list leaves
        // the state unchanged.
        val toModify = list.find { it.goalType == goalUiEntity.goalType } ?: return
        val indexOfModified = list.indexOf(toModify)
        val modified = toModify.copy(selected = !toModify.selected)

        // Removing the entry and re-inserting the copy at the same index keeps the list order, so
        // the displayed goals do not move.
        val newList = list.toMutableList()
        newList.removeAt(indexOfModified)
        newList.add(indexOfModified, modified)

        // Continue is enabled only while at least one goal is selected, so deselecting the last
        // selected goal disables it again.
        val enableContinue = if (newList.isEmpty()) false else newList.any { it.selected }

        _uiState.value = _uiState.value?.copy(
            enableContinue = enableContinue,
            listOfGoals = newList
        )
    }

    data class ViewState(
        val enableContinue: Boolean = false,
        val listOfGoals: List<GoalUiEntity> = CurrentGoalsViewModelKt.defaultLists()
    )

    sealed class Events {
        object ContinueEvent : Events()
    }
}
