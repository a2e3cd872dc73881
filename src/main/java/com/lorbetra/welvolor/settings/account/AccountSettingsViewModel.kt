/*
 * Loads the signed-in user's profile when created, then applies single-field edits (email, first
 * name, last name, password) through ProfileManager. Results reach the screen as a ViewState
 * LiveData plus one-shot AccountSettingsEvent values. Each operation sets isLoading before its
 * network call, and a private handler later clears it and either stores the returned profile or
 * posts an event. Profile edits resend the whole stored user with one field replaced, so they act
 * only after the initial load has put a user into uiState. Timing traces start before the load,
 * email and password operations and stop in their result paths.
 */
package com.lorbetra.welvolor.settings.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.extentions.isEmail
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.user.UserRepository
import kotlinx.coroutines.launch

/**
 * This ViewModel manages user account settings UI states
 */
class AccountSettingsViewModel(
    private val profileManager: ProfileManager,
    private val userRepository: UserRepository,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : ViewModel() {

    /**
     * Every update copies the current ViewState, so fields not named in copy keep their previous
     * values.
     */
    private val _uiState = MutableLiveData(ViewState())
    val uiState: LiveData<ViewState> = _uiState
    /**
     * setValue notifies observers on every assignment, and each event is a new OneTimeEvent, so
     * the same event kind can be delivered twice in a row.
     */
    private val _uiEvent = MutableLiveData<OneTimeEvent<AccountSettingsEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<AccountSettingsEvent>> = _uiEvent

    companion object {
        /**
         * Passed as the screen label to every stopTracing call in this class.
         */
        const val SCREEN_NAME = "profileEdit"
    }

    /**
     * The trace starts before both lookups, so its time covers the user id fetch and the profile
     * fetch together.
     */
    init {
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.LOAD_TO_OPEN_PERSONALIZATION)
        viewModelScope.launch {
            _uiState.value = _uiState.value?.copy(isLoading = true)
            // The profile is requested only when the user id lookup succeeds; a failed lookup goes
            // straight to loadUserFailure.
            when (val userId = userRepository.getUserId()) {
                is Success -> {
                    when (val result = profileManager.getUserProfile(userId.data)) {
                        is Success -> loadUserSuccess(result.data)
                        is Failure -> loadUserFailure(result.error ?: return@launch)
                    }
                }
                is Failure -> userId.error?.let { loadUserFailure(it) }
            }
        }
    }

    /**
     * Ends the load trace, clears loading and reports a generic load error event.
     */
    private fun loadUserFailure(e: Throwable) {
        tracingOfTimeTracker.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.LOAD_TO_OPEN_PERSONALIZATION)
        _uiState.value = _uiState.value?.copy(isLoading = false)
        _uiEvent.value = OneTimeEvent(AccountSettingsEvent.LoadProfileFailureError)
    }

    /**
     * Also used after successful edits, so the stored user always reflects the last profile the
     * server returned and the next edit builds on it.
     */
    private fun loadUserSuccess(model: UserProfileDomainModel) {
        tracingOfTimeTracker.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.LOAD_TO_OPEN_PERSONALIZATION)
        _uiState.value =
            _uiState.value?.copy(user = model, isLoading = false)
    }

    /**
     * Stops the UPDATE_PASSWORD trace started in updatePassword.
     */
    private fun showFailedToUpdatePassword() {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        _uiEvent.value = OneTimeEvent(AccountSettingsEvent.ShowUpdatePasswordFailure)
        tracingOfTimeTracker.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.UPDATE_PASSWORD)
    }

    /**
     * Reached only from updateEmail when validation fails, so no network call is made and no trace
     * is started.
     */
    private fun showInvalidEmail() {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        _uiEvent.value = OneTimeEvent(AccountSettingsEvent.ShowInvalidEmail)
    }

    /**
     * Shared failure path for all three profile edits; unlike the password paths, it touches no
     * trace.
     */
    private fun updateUserFailure(e: Throwable) {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        _uiEvent.value = OneTimeEvent(AccountSettingsEvent.UpdateProfileFailureError)
    }

    /**
     * Success(false) and Success(true) both end the trace, but false emits the same failure event
     * as a transport failure.
     */
    private fun updatedPassword(success: Boolean) {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        tracingOfTimeTracker.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.UPDATE_PASSWORD)
        _uiEvent.value = if (success) {
            OneTimeEvent(AccountSettingsEvent.ShowUpdatePasswordSuccess)
        } else {
            OneTimeEvent(AccountSettingsEvent.ShowUpdatePasswordFailure)
        }
    }

    fun updateEmail(email: String) {
        // Validation happens before any tracing or loading state, so invalid input only produces
        // the ShowInvalidEmail event.
        if (email.isEmail()) {
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.UPDATE_EMAIL)
            _uiState.value = _uiState.value?.copy(isLoading = true)
            // Edits start from the user stored by the last successful load or update.
            val currentUser = uiState.value?.user ?: return
            viewModelScope.launch {
                // The full profile is resent with only the email replaced; a null language is sent
                // as "en" and goal is converted to a plain list.
                when (val result = profileManager.updateUserProfile(
                    currentUser.id,
                    currentUser.firstName,
                    currentUser.lastName,
                    currentUser.gender,
                    currentUser.language ?: "en",
                    currentUser.dateOfBirth,
                    currentUser.goal.fromMutableListToList(),
                    currentUser.height,
                    currentUser.heightType,
                    currentUser.weight,
                    currentUser.weightType,
                    currentUser.goalWeight,
                    email
                )) {
                    is Success -> {
                        // The email trace is stopped here, before loadUserSuccess stores the
                        // mapped result together with the current user.
                        tracingOfTimeTracker.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.UPDATE_EMAIL)
                        loadUserSuccess(result.data.toUserModel(currentUser))
                    }
                    is Failure -> result.error?.let {
                        tracingOfTimeTracker.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.UPDATE_EMAIL)
                        updateUserFailure(it)
                    }
                }
            }
        } else {
            showInvalidEmail()
        }
    }

    /**
     * Same resend pattern as updateEmail with firstName replaced, but without validation or
     * tracing.
     */
    fun updateFirstName(firstName: String) {
        _uiState.value = _uiState.value?.copy(isLoading = true)
        uiState.value?.user?.let { currentUser ->
            viewModelScope.launch {
                when (val result = profileManager.updateUserProfile(
                    currentUser.id,
                    firstName,
                    currentUser.lastName,
                    currentUser.gender,
                    currentUser.language ?: "en",
                    currentUser.dateOfBirth,
                    currentUser.goal.fromMutableListToList(),
                    currentUser.height,
                    currentUser.heightType,
                    currentUser.weight,
                    currentUser.weightType,
                    currentUser.goalWeight,
                    currentUser.email
                )) {
                    is Success -> loadUserSuccess(result.data.toUserModel(currentUser))
                    is Failure -> result.error?.let { updateUserFailure(it) }
                }
            }
        }
    }

    /**
     * Mirrors updateFirstName, replacing only lastName.
     */
    fun updateLastName(lastName: String) {
        _uiState.value = _uiState.value?.copy(isLoading = true)
        uiState.value?.user?.let { currentUser ->

            viewModelScope.launch {
                when (val result = profileManager.updateUserProfile(
                    currentUser.id,
                    currentUser.firstName,
                    lastName,
                    currentUser.gender,
                    currentUser.language ?: "en",
                    currentUser.dateOfBirth,
                    currentUser.goal.fromMutableListToList(),
                    currentUser.height,
                    currentUser.heightType,
                    currentUser.weight,
                    currentUser.weightType,
                    currentUser.goalWeight,
                    currentUser.email
                )) {
                    is Success -> loadUserSuccess(result.data.toUserModel(currentUser))
                    is Failure -> result.error?.let { updateUserFailure(it) }
                }
            }
        }
    }

    /**
     * Only the user id and the new password are sent, not the whole profile.
     */
    fun updatePassword(password: String) {
        _uiState.value = _uiState.value?.copy(isLoading = true)
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.UPDATE_PASSWORD)
        // The user comes from userRepository rather than uiState, so this path does not wait for
        // the profile load.
        val currentUser = userRepository.getUser() ?: return
        viewModelScope.launch {
            when (val result = profileManager.updatePassword(currentUser.id, password)) {
                is Success -> updatedPassword(result.data)
                is Failure -> result.error?.let { showFailedToUpdatePassword() }
            }
        }
    }
}
