/*
 * Holds the steps screen state in one LiveData, starts loading steps as soon as the ViewModel is
 * built, and exposes the loaded entity plus one-off error events to the view. A load sets the
 * loading flag, runs the use case in viewModelScope, then either stores the entity or clears the
 * flag and posts an error. When registered as a lifecycle observer, it sends a view analytics
 * event on each resume.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.ReadStepsUseCase
import com.lorbetra.welvolor.ui.dailytracking.steps.domain.StepsUiEntity
import kotlinx.coroutines.launch

class TrackStepsViewModel(
    private val readStepsUseCase: ReadStepsUseCase,
    private val sendEvent: SendEvent
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        private const val SCREEN_NAME = "movement_tracker"
    }

    data class ViewState(
        val loading: Boolean = false,
        val stepsUiEntity: StepsUiEntity = StepsUiEntity.default()
    )

    /**
     * Starts non-null, so the null-safe copy calls below always find a state to update.
     */
    private val uiState = MutableLiveData<ViewState>(ViewState())

    /**
     * Two states holding equal entities emit once, so toggling the loading flag alone never
     * re-emits here.
     */
    val stepsDataChange: LiveData<StepsUiEntity> =
        uiState.map { it.stepsUiEntity }.distinctUntilChanged()

    sealed class TrackStepsEvent {
        data class ErrorEvent(val errorMessage: String?) : TrackStepsEvent()
    }

    private val _uiEvent = MutableLiveData<OneTimeEvent<TrackStepsEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<TrackStepsEvent>>
        get() = _uiEvent


    /**
     * Placed after the field initializers, so uiState and _uiEvent already exist when the first
     * load runs.
     */
    init {
        readSteps()
    }

    private fun readSteps() {
        // viewModelScope runs on the main dispatcher, so the result callbacks below can also set
        // values directly.
        uiState.value = uiState.value?.copy(loading = true)
        viewModelScope.launch {
            readStepsUseCase.invoke().fold(
                onSuccess = ::readStepsDataSuccess,
                onFailure = ::readStepsDataFailure
            )
        }
    }

    private fun readStepsDataFailure(e: Throwable) {
        uiState.value = uiState.value?.copy(loading = false)
        // The message can be null when the exception carries none.
        _uiEvent.value = OneTimeEvent(TrackStepsEvent.ErrorEvent(e.message))
    }

    private fun readStepsDataSuccess(entity: StepsUiEntity) {
        uiState.value = uiState.value?.copy(loading = false, stepsUiEntity = entity)
    }

    private fun sendViewEvent() {
        val props =
            sendEvent.createSNPLPropertiesMap("view", SCREEN_NAME)
        sendEvent.sendSnowplowEvent(props)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        sendViewEvent()
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * Only the goal changes and the weekly records stay. A load still in flight will replace this
     * goal with the repository value when it succeeds.
     */
    fun updateGoalSteps(goalSteps: Int) {
        uiState.value?.let { oldState ->
            val newStepsEntity = oldState.stepsUiEntity.copy(weeklyGoalValue = goalSteps)
            uiState.value = oldState.copy(stepsUiEntity = newStepsEntity)
        }
    }

}
