/*
 * Backs the goal-weight screen: it loads the user's profile on creation, keeps the goal value, its
 * unit and the picker's bounds in one ViewState held in uiState, and saves the goal back through
 * ProfileManager. Every mutator writes a fresh copy of that state, and the public LiveData fields
 * are mapped projections of it, each filtered so observers fire only when their slice changes.
 * Results the screen must handle once (a load failure, or a save success or failure) go out
 * through uiEvent wrapped in OneTimeEvent. Analytics events are sent on each resume and on each
 * save.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.MathUtils
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightType
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue
import com.lorbetra.welvolor.user.UserRepository

import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import timber.log.Timber

class DailyRoutineGoalWeightViewModel(
    private val profileManager: ProfileManager,
    private val userRepository: UserRepository,
    private val sendAppActionUseCase: SendAppActionUseCase,
    private val resourceProvider: ResourceProvider,
    private val sendEvent: SendEvent
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Single source of truth for the screen; it starts from a default ViewState, so the copy calls
     * below normally find a non-null value to copy.
     */
    private val uiState = MutableLiveData<ViewState>(ViewState())
    private val _uiEvent = MutableLiveData<OneTimeEvent<DailyRoutineGoalWeightEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<DailyRoutineGoalWeightEvent>> = _uiEvent

    /**
     * Every state write re-runs these maps, including a plain loading toggle, so
     * distinctUntilChanged keeps the unit, label and picker observers from re-firing on unrelated
     * changes.
     */
    val weightTypeChange: LiveData<WeightType> = (
        uiState.map {
            it.goalValue.weightType
        }
    ).distinctUntilChanged()

    /**
     * Label text: a goal of 70.6 in KG becomes "71 " followed by the KG unit's string resource.
     */
    val weightValue: LiveData<String> = (
        uiState.map {
            "${it.goalValue.value.roundToInt()} ${resourceProvider.getString(it.goalValue.weightType.textRes)}"
        }
    ).distinctUntilChanged()

    val loading: LiveData<Boolean> = (
        uiState.map {
            it.loading
        }
    ).distinctUntilChanged()

    /**
     * Emitted as (min, current, max), each rounded to a whole number; a 70.6 KG goal yields (2,
     * 71, 700).
     */
    val pickerValues: LiveData<Triple<Int, Int, Int>> = (
        uiState.map {
            Triple(it.minPickerValue.roundToInt(), it.goalValue.value.roundToInt(), it.maxPickerValue.roundToInt())
        }
    ).distinctUntilChanged()

    /**
     * Sets loading, resolves the user id and then fetches the profile with it. Both calls run in
     * viewModelScope, so the work is cancelled if the ViewModel is cleared. A failure at either
     * step reaches loadUserFailure only when it carries an error.
     */
    private fun loadUser() {
        viewModelScope.launch {
            uiState.value = uiState.value?.copy(loading = true)
            userRepository.getUserId().let { result ->
                when (result) {
                    is Success -> {
                        profileManager.getUserProfile(result.data)
                            .let { profileResult ->
                                when (profileResult) {
                                    is Success -> {
                                        loadUserSuccess(profileResult.data)
                                    }
                                    is Failure -> {
                                        profileResult.error?.let { error ->
                                            loadUserFailure(error)
                                        }
                                    }
                                }
                            }
                    }
                    is Failure -> {
                        result.error?.let { error ->
                            loadUserFailure(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the error, clears loading and emits LoadProfileFailureError; the stored user is left as
     * it was.
     */
    private fun loadUserFailure(f: Throwable) {
        Timber.e(f)
        uiState.value = uiState.value?.copy(loading = false)
        _uiEvent.value = OneTimeEvent(DailyRoutineGoalWeightEvent.LoadProfileFailureError)
    }

    private fun loadUserSuccess(userProfileDomainModel: UserProfileDomainModel) {
        uiState.value =
            uiState.value?.copy(user = userProfileDomainModel, loading = false)
        // The profile's goal weight is written first and the profile's unit applied after; if that
        // unit differs from the current one, updateWeightType treats the value as being in the
        // current unit and converts it.
        userProfileDomainModel.goalWeight.let { ww ->
            updateWeightValue(ww)
        }
        WeightType.of(userProfileDomainModel.weightType).let { wt ->
            updateWeightType(wt)
            // updateWeightType returns early when the unit already matches, so the bounds are also
            // set here to cover that case.
            when (wt) {
                WeightType.KG -> updateMinMaxPickerValue(
                    MIN_WEIGHT_VALUE_KG,
                    MAX_WEIGHT_VALUE_KG
                )
                WeightType.LBS -> updateMinMaxPickerValue(
                    MIN_WEIGHT_VALUE_LBS,
                    MAX_WEIGHT_VALUE_LBS
                )
            }
        }
    }

    /**
     * Loading starts as soon as the ViewModel is created, before any view observes it.
     */
    init {
        loadUser()
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Reports a screen view each time the observed lifecycle resumes, so returning to the screen
     * counts again; this runs only once the ViewModel is added as an observer to a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        sendViewEvent()
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    private fun sendViewEvent() {
        sendEvent.createSNPLPropertiesMap(
            "view",
            SCREEN_NAME
        ).let { sendEvent.sendSnowplowEvent(it) }
    }

    /**
     * Does nothing until a profile has been loaded into the state's user. The analytics event is
     * sent before the network call, so it is recorded whether or not the save succeeds.
     */
    fun saveWeightGoal() {
        uiState.value?.user?.let { user ->
            uiState.value = uiState.value?.copy(loading = true)

            // The unit name in lowercase, such as "kg" or "lbs", is what gets stored with the
            // profile; KG is the fallback when there is no goal value.
            val weightTypeString: String = this.uiState.value?.goalValue?.weightType?.name?.lowercase()
                ?: WeightType.KG.name.lowercase()
            // The analytics event always reports the goal in kilograms
            uiState.value?.goalValue?.let { wv ->
                when (wv.weightType) {
                    WeightType.KG -> wv.value
                    WeightType.LBS -> MathUtils.transformLbsToKg(wv.value)
                }.let {
                    sendWeightGoalEvent(
                        goalValue = it.roundToInt()
                    )
                }
            }

            viewModelScope.launch {
                // The other profile fields are passed through from the loaded user. The goal
                // weight is sent in the currently chosen unit, not converted to kilograms, and the
                // language falls back to "en".
                profileManager.updateUserProfile(
                    userId = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    gender = user.gender,
                    language = user.language ?: "en",
                    dateOfBirth = user.dateOfBirth,
                    goals = listOf(
                        user.goal
                    ),
                    height = user.height,
                    heightType = user.heightType,
                    weight = user.weight,
                    weightType = weightTypeString,
                    goalWeight = this@DailyRoutineGoalWeightViewModel.uiState.value?.goalValue?.value
                        ?: DEFAULT_WEIGHT_VALUE_KG,
                    email = user.email
                ).let { result ->
                    when (result) {
                        is Success -> {
                            uiState.value = uiState.value?.copy(loading = false)
                            // The event carries the goal as it stands after the save, so the
                            // receiver gets both the value and its unit.
                            _uiEvent.value = OneTimeEvent(
                                DailyRoutineGoalWeightEvent.SuccessUpdateWeightGoal(
                                    weightValue = uiState.value?.goalValue ?: WeightValue.default()
                                )
                            )
                        }
                        is Failure -> result.error?.let {
                            // Loading is cleared before the event is emitted, so the screen is
                            // idle when it handles FailureUpdateWeightGoal.
                            uiState.value = uiState.value?.copy(loading = false)
                            _uiEvent.value =
                                OneTimeEvent(DailyRoutineGoalWeightEvent.FailureUpdateWeightGoal)
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the unit, converts the current value into it and resets the picker bounds to that
     * unit's range. For example, switching a KG goal to LBS passes the kilogram value to
     * transformKgToLbs and sets the bounds to 4 and 1543. Calling it with the unit already shown
     * does nothing, so a repeated selection never converts twice.
     */
    fun updateWeightType(weightType: WeightType) {
        if (weightType == uiState.value?.goalValue?.weightType) return
        // The unit is swapped first while the value is left as it is, so the value read below is
        // still expressed in the previous unit.
        uiState.value = uiState.value?.copy(
            goalValue = uiState.value?.goalValue?.copy(
                weightType = weightType
            ) ?: WeightValue.default()
        )
        // The current value is still in the previous unit, so the fallback is the previous unit's default
        when (weightType) {
            WeightType.KG -> uiState.value?.goalValue?.value ?: DEFAULT_WEIGHT_VALUE_LBS
            WeightType.LBS -> uiState.value?.goalValue?.value ?: DEFAULT_WEIGHT_VALUE_KG
        }.let { value ->
            when (weightType) {
                WeightType.KG -> {
                    updateWeightValue(MathUtils.transformLbsToKg(value))
                    updateMinMaxPickerValue(MIN_WEIGHT_VALUE_KG, MAX_WEIGHT_VALUE_KG)
                }
                WeightType.LBS -> {
                    updateWeightValue(MathUtils.transformKgToLbs(value))
                    updateMinMaxPickerValue(MIN_WEIGHT_VALUE_LBS, MAX_WEIGHT_VALUE_LBS)
                }
            }
        }
    }

    private fun updateMinMaxPickerValue(minValue: Float, maxValue: Float) {
        uiState.value = uiState.value?.copy(minPickerValue = minValue, maxPickerValue = maxValue)
    }

    /**
     * Replaces only the number and keeps the unit; the value is not clamped to the picker bounds.
     */
    fun updateWeightValue(value: Float) {
        uiState.value = uiState.value?.copy(
            goalValue = uiState.value?.goalValue?.copy(
                value = value
            ) ?: WeightValue.default()
        )
    }

    /**
     * Unlike updateWeightType, this takes the value and unit as given without converting, and only
     * realigns the picker bounds to the new unit.
     */
    fun updateGoalValue(goalValue: WeightValue) {
        uiState.value = uiState.value?.copy(
            goalValue = goalValue
        )
        when (goalValue.weightType) {
            WeightType.LBS -> Pair(MIN_WEIGHT_VALUE_LBS, MAX_WEIGHT_VALUE_LBS)
            WeightType.KG -> Pair(MIN_WEIGHT_VALUE_KG, MAX_WEIGHT_VALUE_KG)
        }.let { pair ->
            updateMinMaxPickerValue(pair.first, pair.second)
        }
    }

    /**
     * Reports the save with the goal, already rounded to whole kilograms by the caller, sent as
     * eventValue text.
     */
    private fun sendWeightGoalEvent(
        goalValue: Int
    ) {
        sendEvent.sendSnowplowEvent(
            mapOf(
                "eventType" to "click",
                "clickType" to "actionClick",
                "screenName" to SCREEN_NAME,
                "eventName" to "save",
                "eventType" to "button",
                "eventAction" to "weight_goal",
                "eventValue" to goalValue.toString()
            )
        )
    }

    companion object {
        private const val SCREEN_NAME = "weight_tracker_goal"

        /**
         * Fallback goal values, each in its own unit.
         */
        private const val DEFAULT_WEIGHT_VALUE_KG = 70F

        private const val DEFAULT_WEIGHT_VALUE_LBS = 140F

        /**
         * Picker limits per unit; the pound limits are the kilogram limits converted and rounded,
         * since 700 kg is about 1543 lb and 2 kg is about 4 lb.
         */
        private const val MIN_WEIGHT_VALUE_KG = 2F

        private const val MAX_WEIGHT_VALUE_KG = 700F

        private const val MAX_WEIGHT_VALUE_LBS = 1543F

        private const val MIN_WEIGHT_VALUE_LBS = 4F
    }
}
