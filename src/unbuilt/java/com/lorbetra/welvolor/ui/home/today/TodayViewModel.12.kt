package com.lorbetra.welvolor.ui.home.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.LogoutUseCase
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.ui.home.today.entities.TrackerStepUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWaterUiEntity
import com.lorbetra.welvolor.ui.home.today.entities.TrackerWeightUiEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import kotlin.math.min

class TodayViewModel(
    private val todayUseCase: TodayUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val profileManager: ProfileManager,
) : ViewModel() {

    private val uiState = MutableLiveData<ViewState>()

    private val _uiEvent = MutableLiveData<OneTimeEvent<TodayEvent>>()

    private suspend fun loadLunchContent() {
        val loadResult = todayUseCase.loadLunchContent()
        when (loadResult) {
            is Success -> {
                // Assumes every Success carries non-null data; a null would throw here.
                loadLunchContentSuccess(loadResult.data!!)
            }

            is Failure -> {
                // A Failure with a null error is dropped silently, and isLoading stays as it was.
                loadResult.error?.let { onError(it) }
            }
        }
    }

    private suspend fun loadMorningContent() {
        val loadResult = todayUseCase.loadMorningContent()
        when (loadResult) {
            is Success -> {
                loadMorningContentSuccess(loadResult.data!!)
            }

            is Failure -> {
                loadResult.error?.let { onError(it) }
            }
        }
    }

    private fun loadProfileData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                profileManager.loadProfile()
            }
        }
    }

    private suspend fun loadSleepContent() {
        val result = todayUseCase.loadSleepContent()
        when (result) {
            is Success -> {
                loadSleepContentSuccess(result.data!!)
            }

            is Failure -> {
                result.error?.let { onError(it) }
            }
        }
    }

    private fun loadTodayTabContent() {
        // Leaves the state null if none was set yet. In this code, isLoading is cleared only by
        // onError.
        uiState.value = uiState.value?.copy(isLoading = true)
        viewModelScope.launch {
            // The three loads run one after another on the IO dispatcher. A failure in one does
            // not stop the next, so onError can run up to three times per refresh.
            withContext(Dispatchers.IO) {
                loadMorningContent()
                loadLunchContent()
                loadSleepContent()
            }
        }
    }

    private fun logout() {
        viewModelScope.launch {
            logoutUseCase.logout()
            // Navigation is posted only after logout has finished.
            _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToSplash))
        }
    }

    private fun obtainAcceptChallengeOnBoardingFlag(): Boolean {
        // Read-and-clear: returns the stored flag, then resets it to false, so it is true at most
        // once per setting.
        return profileManager.getAcceptChallengeFromOnboarding().also {
            profileManager.acceptChallengeFromOnboarding(false)
        }
    }

    private fun obtainStartNowCollectionsProgramFlag(): Boolean {
        return profileManager.getCollectionsProgramStartNowFromOnboarding().also {
            profileManager.addCollectionsProgramStartNowFromOnboarding(false)
        }
    }

    private fun onAppAction(appAction: AppActions) {
        when (appAction) {
            is AppActions.UpdateWeight -> {
                // Replaces only the first weight tracker, at the same index, and assigns a new
                // list so observers get a new instance. This must run on the main thread.
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerWeightUiEntity>().firstOrNull()?.let {
                        val tracker = it.copy(updated = true)
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.UpdateWater -> {
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerWaterUiEntity>().firstOrNull()?.let {
                        val tracker = it.copy(
                            goalValue = appAction.goalValue,
                            currentValue = appAction.currentValue,
                            progress = appAction.progress
                        )
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.UpdateGoalSteps -> {
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerStepUiEntity>().firstOrNull()?.let {
                        // Percent of goal, capped at 100. For example, 4000 of 8000 steps gives
                        // 50. A goal of 0 yields Infinity (capped to 100) or NaN (0).
                        val progress =
                            (it.currentValue.toFloat() / appAction.steps.toFloat() * 100).toInt()
                        val tracker = it.copy(
                            goalSteps = appAction.steps,
                            progress = min(100, progress)
                        )
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.UpdateGoalWater -> {
                uiState.value?.items?.toMutableList()?.let { list ->
                    list.filterIsInstance<TrackerWaterUiEntity>().firstOrNull()?.let {
                        // A zero current value skips the division. Otherwise current is clamped to
                        // the goal and integer-divided: 1500 of 2000 gives 75, and 2500 gives 100.
                        val newProgress = if (it.currentValue == 0) 0
                        else {
                            min(it.currentValue, appAction.goalValue) * 100 /
                                    appAction.goalValue
                        }
                        val tracker = it.copy(
                            goalValue = appAction.goalValue,
                            progress = newProgress
                        )
                        val index = list.indexOf(it)
                        list.removeAt(index)
                        list.add(index, tracker)

                        uiState.value = uiState.value?.copy(items = list)
                    }
                }
            }

            is AppActions.RefreshTodayTab -> {
                loadTodayTabContent()
            }

            else -> { }
        }
    }

    private fun onDeepLinkAction(deepLinksAction: TabNavigationDeepLinkActions) {
        when (deepLinksAction) {
            is TabNavigationDeepLinkActions.ProcessSectionId -> {
                scrollToDeeplinkSection(deepLinksAction.deepLinkTab, deepLinksAction.deepLinkId)
            }
        }

    }

    private fun onError(throwable: Throwable) {
        Logger2.e(throwable)
        // This uses postValue because it is reached from the IO dispatcher. It copies the current
        // value, so a post still pending can be overwritten.
        uiState.postValue(uiState.value?.copy(isLoading = false))
        // A throwable with no message produces an empty error text.
        _uiEvent.postValue(OneTimeEvent(TodayEvent.ShowErrorMessage(throwable.message ?: "")))
        ifAuthenticationIsInvalidThenReset(throwable)
    }

    private fun openChallenge(challengeId: Long, position: Int, forceStart: Boolean = false,  showIntro: Boolean) {
        sendWorkoutChallengeEventNotStarted(challengeId)
        _uiEvent.postValue(OneTimeEvent(TodayEvent.GoToChallenge(challengeId, position, forceStart, showIntro)))
    }
}
