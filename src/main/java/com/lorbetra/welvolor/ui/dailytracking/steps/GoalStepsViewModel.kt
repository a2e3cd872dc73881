/*
 * Holds the state for the steps-goal screen. On creation it reads the current and recommended step
 * goals from the repository into one ViewState, and exposes each field as its own LiveData that
 * emits only when that field changes. Saving a goal first sends an analytics click event, then,
 * inside viewModelScope, persists the goal, dispatches an app action and posts a one-time success
 * event. A view event is sent on each onResume, which fires only if the owner registers this view
 * model as a lifecycle observer.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import kotlinx.coroutines.launch

class GoalStepsViewModel(
    private val dailyRoutineRepository: DailyRoutineRepository,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val sendEvent: SendEvent
) : ViewModel(), DefaultLifecycleObserver {

    private val uiState = MutableLiveData(ViewState())
    private val _uiEvent = MutableLiveData<OneTimeEvent<GoalStepsEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<GoalStepsEvent>> = _uiEvent

    /**
     * distinctUntilChanged stops an update to one field from re-emitting the other; changing only
     * goalValue leaves recommendedGoalValue observers silent.
     */
    val goalValueChange: LiveData<Int> =
        uiState.map { it.goalValue }.distinctUntilChanged()
    val recommendedGoalValue: LiveData<Int> =
        uiState.map { it.recommendedGoalValue }.distinctUntilChanged()

    companion object {
        private const val SCREEN_NAME: String = "movement_tracker_goal"
    }

    init {
        val stepsGoal = dailyRoutineRepository.getStepsGoal()
        val recommendedStepsGoal = dailyRoutineRepository.getRecommendedStepsGoal()
        // The value was seeded with ViewState(), so the copy runs and replaces both 10_000
        // defaults.
        uiState.value = uiState.value?.copy(goalValue = stepsGoal, recommendedGoalValue = recommendedStepsGoal)
    }

    private fun sendViewEvent() {
        val map = sendEvent.createSNPLPropertiesMap("view", SCREEN_NAME)
        sendEvent.sendSnowplowEvent(map)
    }

    private fun sendStepsGoalEvent(steps: Int) {
        val map = mapOf(
            "eventType" to "click",
            "clickType" to "actionClick",
            "elementName" to "save",
            "elementType" to "button",
            "screenName" to SCREEN_NAME,
            "eventAction" to "step_goal",
            "eventValue" to "$steps"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    override fun onResume(owner: LifecycleOwner) {
        sendViewEvent()
    }

    fun saveStepsGoal(steps: Int) {
        // The click is recorded before the coroutine starts, so it is sent even if saving fails or
        // is cancelled.
        sendStepsGoalEvent(steps)
        viewModelScope.launch {
            dailyRoutineRepository.saveStepsGoal(steps)
            sendAppActionUseCase.invoke(AppActions.UpdateGoalSteps(steps))
            // This runs only after both suspend calls return, on the main dispatcher used by
            // viewModelScope.
            _uiEvent.value = OneTimeEvent(GoalStepsEvent.SuccessUpdateStepsGoal(steps))
        }
    }

    data class ViewState(
        val goalValue: Int = 10_000, val recommendedGoalValue: Int = 10_000
    )

    internal sealed class GoalStepsEvent {
        data class SuccessUpdateStepsGoal(val steps: Int) : GoalStepsEvent()
    }
}
