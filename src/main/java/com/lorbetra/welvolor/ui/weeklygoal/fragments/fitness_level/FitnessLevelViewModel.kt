/*
 * Maps a list position to an OnboardingActivityLevel, records it locally, sends an analytics
 * event, then updates the fitness level on the server. The result goes out through uiEvent as a
 * OneTimeEvent. GoNext is posted on Success. ShowError is posted on a Failure that carries an
 * error, or on any exception inside the coroutine, through exceptionHandler.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.snowplow.ElementContext
import com.lorbetra.welvolor.analytics.snowplow.MetadataContext
import com.lorbetra.welvolor.analytics.snowplow.ScreenContext
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.models.OnboardingInfo
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.core.toFitnessLevel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FitnessLevelViewModel(
    private val profileManager: ProfileManager,
    private val sendEvent: SendEvent
): ViewModel() {

    sealed class Events {
        object ShowError: Events()
        object GoNext: Events()

    }

    /**
     * Written with postValue, which works from any thread; if several posts happen before the main
     * thread runs, only the last value is delivered.
     */
    private val _uiEvent = MutableLiveData<OneTimeEvent<Events>>()
    internal val uiEvent: LiveData<OneTimeEvent<Events>> = _uiEvent

    /**
     * Turns any uncaught exception in the launched coroutine, such as a throwing
     * updateFitnessLevel, into a ShowError event.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _uiEvent.postValue(OneTimeEvent(Events.ShowError))
    }

    /**
     * The screen context value comes from gender: "f" becomes female, "m" becomes male, and
     * anything else, null included, becomes non-binary. The metadata value is the level name in
     * lowercase, so BEGINNER is sent as "beginner".
     */
    private fun sendFitnessLevelEvent(gender: String?, level: OnboardingActivityLevel) {
        val eventProperties = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            clickType = "navigationClick"
        )
        val eventContexts = mutableListOf(
            ScreenContext().apply {
                addProperties(
                    "onboardingFitnessLevel",
                    when (gender) {
                        "f" -> "female"
                        "m" -> "male"
                        else -> "non-binary"
                    },
                    null
                )
            },
            ElementContext().apply {
                addProperties(
                    "fitness_level",
                    "button",
                    null,
                    null,
                    null,
                    null
                )
            },
            MetadataContext().apply {
                addProperties(
                    eventValue = level.name.lowercase(),
                    eventAction = "fitness_level",
                )
            }
        )
        sendEvent.sendCustomContextsSnowplowEvent(eventProperties, eventContexts)
    }

    fun selectFitnessLevel(
        userId: Long,
        position: Int,
        gender: String?,
    ) {
        // Any position other than 0, 1 or 2, negative ones included, maps to NON_LEVEL.
        val activityLevel = when (position) {
            0 -> OnboardingActivityLevel.BEGINNER
            1 -> OnboardingActivityLevel.INTERMEDIATE
            2 -> OnboardingActivityLevel.ADVANCED
            else -> OnboardingActivityLevel.NON_LEVEL
        }
        // If the conversion gives null, the method returns before analytics, storage or the
        // network call, and no event reaches the UI.
        val netLevel = activityLevel.toFitnessLevel() ?: return
        sendFitnessLevelEvent(gender, activityLevel)
        // The level is saved locally before the request, so it stays set even if the server update
        // later fails.
        OnboardingInfo.activityLevel = activityLevel
        profileManager.addWorkoutChallengeIdToStorage(activityLevel.id)
        viewModelScope.launch(exceptionHandler) {
            val response = profileManager.updateFitnessLevel(
                userId = userId,
                fitnessLevel = netLevel
            )
            // A Failure whose error is null posts nothing, so the screen gets neither GoNext nor
            // ShowError.
            if (response is Success) _uiEvent.postValue(OneTimeEvent(Events.GoNext))
            if (response is Failure && response.error != null) {
                val t = response.error
                _uiEvent.postValue(OneTimeEvent(Events.ShowError))
            }
        }
    }

}
