/*
 * Backs a personalization settings screen: it loads the signed-in user's profile, changes single
 * profile fields and replaces the profile image. The constructor's init block fetches the user id
 * and then the profile, and stores it in the view state. Each field update reads that stored user,
 * sends the whole profile with one field changed, and stores the returned profile. The image path
 * fetches upload settings, decodes the file, uploads the bitmap, then records it against the
 * stored user's id. State goes out through uiState and errors through uiEvent, so no update or
 * upload can work until the initial load has stored a user.
 */
package com.lorbetra.welvolor.settings.personalization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.util.ProfileImageDecoder
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

/**
 * Holds one ViewState for the screen; all writes go through `_uiState.value` from main-thread
 * callers or viewModelScope coroutines, so each copy() starts from the latest state.
 */
class PersonalizationSettingsViewModel(
    private val profileManager: ProfileManager,
    private val userRepository: UserRepository,
    private val filesUploadRepository: ProfileImageUploadRepository,
) : ViewModel() {

    /**
     * Starts as a default ViewState, so `_uiState.value` is non-null unless set to null elsewhere;
     * the `?.copy` calls rely on that to take effect.
     */
    private val _uiState = MutableLiveData(ViewState())

    val uiState: LiveData<ViewState>
        get() = _uiState

    /**
     * Errors are wrapped in OneTimeEvent so an observer that resubscribes, such as after a
     * configuration change, is not shown the same error again.
     */
    private val _uiEvent = MutableLiveData<OneTimeEvent<PersonalizationSettingsEvent>>()
    internal val uiEvent: LiveData<OneTimeEvent<PersonalizationSettingsEvent>>
        get() = _uiEvent

    init {
        // Chains two calls: the profile is only requested once the user id call succeeds. A
        // Failure in either step goes to loadUserFailure, but only when it carries a non-null
        // error.
        viewModelScope.launch {
            _uiState.value = _uiState.value?.copy(isLoading = true)
            val userId = userRepository.getUserId()
            if (userId is Success) {
                val profile = profileManager.getUserProfile(userId = userId.data)
                if (profile is Success) {
                    loadUserSuccess(profile.data)
                }
                if (profile is Failure) {
                    profile.error?.let(::loadUserFailure)
                }
            }
            if (userId is Failure) {
                userId.error?.let(::loadUserFailure)
            }
        }
    }

    /**
     * Runs in order: upload settings, then decoding, then storage upload, then the backend update.
     * The first step that fails clears isUploadingImage and emits UpdateProfileFailureError, and
     * later steps do not run.
     */
    fun updateProfileImage(imageFile: File) {
        // Set before the coroutine starts, so the UI can show the chosen file and an upload
        // indicator at once, before any network call.
        _uiState.value = _uiState.value?.copy(isUploadingImage = true, imageFile = imageFile)
        viewModelScope.launch {
            val settingsResult = filesUploadRepository.getUploadSettings()
            if (settingsResult is Success) {
                val uploadSettings = settingsResult.data
                // A null bitmap means the file could not be processed; the failure is reported
                // before anything is sent to storage.
                val imageBitmap = ProfileImageDecoder.INSTANCE.processImage(imageFile)
                if (imageBitmap == null) {
                    _uiState.value = _uiState.value?.copy(isUploadingImage = false)
                    _uiEvent.value = OneTimeEvent(PersonalizationSettingsEvent.UpdateProfileFailureError)
                    return@launch
                }
                // The URL and headers come from the settings fetched above, so this upload always
                // uses the settings from the same call.
                val result = filesUploadRepository.uploadFileToStorage(
                    imageBitmap,
                    uploadSettings.url,
                    uploadSettings.headers
                )
                if (result is Success) {
                    // the image is only attached to a user that has been loaded
                    val userId = _uiState.value?.user?.id
                    // This check runs after the storage upload, so a missing user still leaves the
                    // uploaded file in storage, and only the failure event is emitted.
                    if (userId == null) {
                        _uiState.value = _uiState.value?.copy(isUploadingImage = false)
                        _uiEvent.value = OneTimeEvent(PersonalizationSettingsEvent.UpdateProfileFailureError)
                        return@launch
                    }
                    // Links the image to the user by the settings' keyPrefix plus a fixed file
                    // name, so every upload for this user is recorded under that same name.
                    val backendResult = profileManager.updateProfileImageInBackend(
                        userId = userId,
                        uploadSettings.keyPrefix,
                        "profile-image.png"
                    )
                    // On success only the upload flag is cleared; the stored user model is not
                    // reloaded here, so any image fields in it stay as they were.
                    if (backendResult is Success) {
                        _uiState.value = _uiState.value?.copy(isUploadingImage = false)
                    }
                    if (backendResult is Failure) {
                        _uiState.value = _uiState.value?.copy(isUploadingImage = false)
                        _uiEvent.value = OneTimeEvent(PersonalizationSettingsEvent.UpdateProfileFailureError)
                    }
                }
                if (result is Failure) {
                    _uiState.value = _uiState.value?.copy(isUploadingImage = false)
                    _uiEvent.value = OneTimeEvent(PersonalizationSettingsEvent.UpdateProfileFailureError)
                }
            }
            if (settingsResult is Failure) {
                _uiState.value = _uiState.value?.copy(isUploadingImage = false)
                _uiEvent.value = OneTimeEvent(PersonalizationSettingsEvent.UpdateProfileFailureError)
            }
        }
    }

    /**
     * The same full-profile update shared by the other update methods: every field is copied from
     * the stored user except the one being changed. A null language is sent as "en", and the
     * single goal is wrapped in a one-element list.
     */
    fun updateGender(gender: String) {
        // With no loaded user this method does nothing: no loading flag, no request and no event.
        if (_uiState.value?.user != null) _uiState.value = _uiState.value?.copy(isLoading = true)
        uiState.value?.user?.let { user ->
            viewModelScope.launch {
                val result = profileManager.updateUserProfile(
                    userId = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    gender = gender,
                    language = user.language ?: "en",
                    dateOfBirth = user.dateOfBirth,
                    goals = listOf(user.goal),
                    height = user.height,
                    heightType = user.heightType,
                    weight = user.weight,
                    weightType = user.weightType,
                    goalWeight = user.goalWeight,
                    email = user.email
                )
                if (result is Success) {
                    // The user as it was before the call is passed to toUserModel together with
                    // the response, and the result replaces the stored user.
                    loadUserSuccess(result.data.toUserModel(user))
                }
                if (result is Failure) {
                    result.error?.let(::updateUserFailure)
                }
            }
        }
    }

    /**
     * Same flow as updateGender; only dateOfBirth comes from the argument.
     */
    fun updateDateOfBirth(birthDate: Date) {
        if (_uiState.value?.user != null) _uiState.value = _uiState.value?.copy(isLoading = true)
        uiState.value?.user?.let { user ->
            viewModelScope.launch {
                val result = profileManager.updateUserProfile(
                    userId = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    gender = user.gender,
                    language = user.language ?: "en",
                    dateOfBirth = birthDate,
                    goals = listOf(user.goal),
                    height = user.height,
                    heightType = user.heightType,
                    weight = user.weight,
                    weightType = user.weightType,
                    goalWeight = user.goalWeight,
                    email = user.email
                )
                if (result is Success) {
                    loadUserSuccess(result.data.toUserModel(user))
                }
                if (result is Failure) {
                    result.error?.let(::updateUserFailure)
                }
            }
        }
    }

    /**
     * Height and its unit change together, so a new number is never sent with the old unit.
     */
    fun updateHeight(height: Int, heightType: String) {
        if (_uiState.value?.user != null) _uiState.value = _uiState.value?.copy(isLoading = true)
        uiState.value?.user?.let { user ->
            viewModelScope.launch {
                val result = profileManager.updateUserProfile(
                    userId = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    gender = user.gender,
                    language = user.language ?: "en",
                    dateOfBirth = user.dateOfBirth,
                    goals = listOf(user.goal),
                    height = height,
                    heightType = heightType,
                    weight = user.weight,
                    weightType = user.weightType,
                    goalWeight = user.goalWeight,
                    email = user.email
                )
                if (result is Success) {
                    loadUserSuccess(result.data.toUserModel(user))
                }
                if (result is Failure) {
                    result.error?.let(::updateUserFailure)
                }
            }
        }
    }

    /**
     * Weight and its unit are replaced as a pair; goalWeight is sent as stored, with no conversion
     * to the new unit.
     */
    fun updateWeight(weight: Float, weightType: String) {
        if (_uiState.value?.user != null) _uiState.value = _uiState.value?.copy(isLoading = true)
        uiState.value?.user?.let { user ->
            viewModelScope.launch {
                val result = profileManager.updateUserProfile(
                    userId = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    gender = user.gender,
                    language = user.language ?: "en",
                    dateOfBirth = user.dateOfBirth,
                    goals = listOf(user.goal),
                    height = user.height,
                    heightType = user.heightType,
                    weight = weight,
                    weightType = weightType,
                    goalWeight = user.goalWeight,
                    email = user.email
                )
                if (result is Success) {
                    loadUserSuccess(result.data.toUserModel(user))
                }
                if (result is Failure) {
                    result.error?.let(::updateUserFailure)
                }
            }
        }
    }

    /**
     * Only goalWeight changes; weight and weightType are sent as stored.
     */
    fun updateWeightGoal(weightGoal: Float) {
        if (_uiState.value?.user != null) _uiState.value = _uiState.value?.copy(isLoading = true)
        uiState.value?.user?.let { user ->
            viewModelScope.launch {
                val result = profileManager.updateUserProfile(
                    userId = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    gender = user.gender,
                    language = user.language ?: "en",
                    dateOfBirth = user.dateOfBirth,
                    goals = listOf(user.goal),
                    height = user.height,
                    heightType = user.heightType,
                    weight = user.weight,
                    weightType = user.weightType,
                    goalWeight = weightGoal,
                    email = user.email
                )
                if (result is Success) {
                    loadUserSuccess(result.data.toUserModel(user))
                }
                if (result is Failure) {
                    result.error?.let(::updateUserFailure)
                }
            }
        }
    }

    /**
     * The throwable is not used; any load failure becomes the same LoadProfileFailureError event
     * and clears isLoading.
     */
    private fun loadUserFailure(e: Throwable) {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        _uiEvent.value = OneTimeEvent(PersonalizationSettingsEvent.LoadProfileFailureError)
    }

    /**
     * Used both by the initial load and after every successful field update, so the stored user
     * always comes from the most recent successful response.
     */
    private fun loadUserSuccess(model: UserProfileDomainModel) {
        _uiState.value = _uiState.value?.copy(
            user = model,
            isLoading = false
        )
    }

    /**
     * Same as loadUserFailure but emits UpdateProfileFailureError. The stored user is left as it
     * was, so the screen keeps showing the values from before the failed update.
     */
    private fun updateUserFailure(e: Throwable) {
        _uiState.value = _uiState.value?.copy(isLoading = false)
        _uiEvent.value = OneTimeEvent(PersonalizationSettingsEvent.UpdateProfileFailureError)
    }

}
