/*
 * A ViewModel for the water-goal screen that loads the saved goal and a recommended goal from
 * DailyRoutineRepository when it is created, rounds both with roundMillisToFifty, and keeps them
 * in one ViewState. The public LiveData fields are projections of that state. saveGoal turns the
 * picker amount into a goal, stores it, sends an UpdateGoalWater app action, and only then posts a
 * success event. updateVolumeType re-expresses both values in another unit without saving
 * anything. The view analytics event in onResume fires only if the ViewModel is registered as a
 * lifecycle observer.
 */
package com.lorbetra.welvolor.ui.dailytracking.water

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
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidVolumeType
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.roundMillisToFifty
import com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity.toLiquidText
import kotlinx.coroutines.launch

class GoalWaterViewModel(
    private val dailyRoutineRepository: DailyRoutineRepository,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val resourceProvider: ResourceProvider,
    private val sendEvent: SendEvent
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Single source for the screen; every read and write below goes through its current value with
     * copy, so fields left out of a copy keep their previous contents.
     */
    private val uiState = MutableLiveData(ViewState())
    data class ViewState(
        val goalValue: LiquidValue = LiquidValue.default(),
        val goalValueText: String = "",
        val recommendedGoalValue: LiquidValue = LiquidValue.default(),
        val recommendedGoalValueText: String = ""
    )

    /**
     * distinctUntilChanged on each projection means observers fire only when that particular field
     * changes, not on every ViewState update; recommendedGoalValue itself is kept internal and
     * only its text is exposed.
     */
    val goalValue: LiveData<LiquidValue> =
        uiState.map { it.goalValue }.distinctUntilChanged()
    val goalValueText: LiveData<String> =
        uiState.map { it.goalValueText }.distinctUntilChanged()
    val recommendedGoalValueText: LiveData<String> =
        uiState.map { it.recommendedGoalValueText }.distinctUntilChanged()

    sealed class GoalWaterEvent {
        data class SuccessUpdateWaterGoal(val value: LiquidValue) : GoalWaterEvent()
    }

    /**
     * Written only from the success callback in saveGoal.
     */
    private val _uiEvent = MutableLiveData<OneTimeEvent<GoalWaterEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<GoalWaterEvent>> = _uiEvent

    companion object {
        private const val SCREEN_NAME = "water_tracker_goal"
    }

    /**
     * Loading starts here, so until the coroutine finishes, observers see the defaults, including
     * empty texts.
     */
    init {
        loadGoalValue()
    }

    /**
     * The amount here is realGoal from saveGoal, sent as a decimal string under eventValue.
     */
    private fun sendWaterGoalEvent(amount: Int) {
        val properties =
            mapOf(
                "eventType" to "click",
                "clickType" to "actionClick",
                "elementName" to "save",
                "elementType" to "button",
                "screenName" to SCREEN_NAME,
                "eventAction" to "water_goal",
                "eventValue" to amount.toString(),
            )
        sendEvent.sendSnowplowEvent(properties)
    }

    private fun loadGoalValue() {
        // The recommended value takes the unit of the saved goal, or the default unit when nothing
        // is saved; with no saved goal, the displayed goal equals the rounded recommendation.
        viewModelScope.launch {
            val recommendedCurrentSystem =
                dailyRoutineRepository.getRecommendedWaterGoalInMillis()
            val goalValue =
                dailyRoutineRepository.getSavedWaterGoalValue()
            val liquidVolumeType =
                goalValue?.liquidVolumeType ?: LiquidValue.default().liquidVolumeType
            val recommendedGoalValue =
                LiquidValue(
                    liquidVolumeType,
                    recommendedCurrentSystem
                ).roundMillisToFifty()
            val goalValueWithRound =
                (goalValue ?: recommendedGoalValue).roundMillisToFifty()
            uiState.value = uiState.value?.copy(
                goalValue = goalValueWithRound,
                goalValueText = goalValueWithRound.toLiquidText(resourceProvider),
                recommendedGoalValue = recommendedGoalValue,
                recommendedGoalValueText = recommendedGoalValue.toLiquidText(
                    resourceProvider
                )
            )
        }
    }

    private fun sendViewEvent() {
        val properties =
            sendEvent.createSNPLPropertiesMap("view", SCREEN_NAME)
        sendEvent.sendSnowplowEvent(properties)
    }

    /**
     * onSuccess runs only after invoke returns; if invoke throws or viewModelScope is cancelled
     * first, the success event is never posted.
     */
    private fun shouldRefreshTodayTab(goalValue: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val message = AppActions.UpdateGoalWater(goalValue)
            sendAppActionUseCase.invoke(message)
            onSuccess()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        sendViewEvent()
    }

    fun saveGoal(amount: Int) {
        uiState.value?.let { uiV ->
            val currentGoal = uiV.goalValue
            // Scale the picked amount by the step of the current unit
            val amountConvertedToMillis = when (currentGoal.liquidVolumeType) {
                // For example, a picked 8 becomes 16 for either ounce unit, and 800 for any other
                // unit, before convertedValueInMillis is applied.
                LiquidVolumeType.OUNCE_US, LiquidVolumeType.OUNCE_UK -> {
                    amount * 2
                }
                else -> amount * 100
            }
            // The ?: amount fallback uses the raw picked amount, unscaled, whenever this chain
            // yields null.
            val realGoal =
                uiState.value?.goalValue?.convertedValueInMillis(amountConvertedToMillis)
                    ?: amount
            sendWaterGoalEvent(realGoal)
            val newValue = LiquidValue(currentGoal.liquidVolumeType, realGoal)
            // This call is made before the app action is launched, so saving does not wait on the
            // coroutine.
            dailyRoutineRepository.saveWaterGoal(newValue)
            // The app action carries getTypedValue of the new goal, while the analytics event
            // above used realGoal.
            shouldRefreshTodayTab(newValue.getTypedValue()) {
                _uiEvent.value =
                    OneTimeEvent(GoalWaterEvent.SuccessUpdateWaterGoal(newValue))
            }
        }
    }

    /**
     * Returns without effect when there is no state. Both values keep their other fields and
     * change only the unit, then are rounded again; nothing is persisted until saveGoal.
     */
    fun updateVolumeType(liquidVolumeType: LiquidVolumeType) {
        val currentUiState: GoalWaterViewModel.ViewState =
            (uiState.value ?: return)
        val currentGoal = currentUiState.goalValue
        val currentRecommended = currentUiState.recommendedGoalValue
        val newValue = currentGoal.copy(
            liquidVolumeType = liquidVolumeType
        ).roundMillisToFifty()
        val requiredValue = currentRecommended.copy(
            liquidVolumeType = liquidVolumeType
        ).roundMillisToFifty()
        uiState.value = uiState.value?.copy(
            goalValue = newValue,
            goalValueText = newValue.toLiquidText(resourceProvider),
            recommendedGoalValue = requiredValue,
            recommendedGoalValueText = requiredValue.toLiquidText(resourceProvider)
        )
    }
}
