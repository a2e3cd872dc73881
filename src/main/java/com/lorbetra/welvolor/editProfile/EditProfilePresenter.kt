/*
 * Presenter between an EditProfileScreen view and the profile, user, image-upload and Google Fit
 * services. loadProfile fetches the user's profile, and displayProfile keeps it as one mutable
 * model. Each update* call edits that model in place and echoes the result back to the view, and
 * submitUpdateProfile later sends the whole edited model in one request. Profile image and
 * password changes are saved separately through their own requests, and Google Fit toggles are
 * reported as analytics events. attachView should come first, and every view call is null-safe, so
 * results that arrive after onDestroy clears the view are dropped.
 */
package com.lorbetra.welvolor.editProfile

import android.app.Activity

import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.isEmail
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.editProfile.utils.ProfileImageDicoder
import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository
import com.lorbetra.welvolor.googlefit.GoogleFitManager
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager
import com.lorbetra.welvolor.user.UserRepository

import java.io.File
import java.io.IOException
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class EditProfilePresenter @Inject constructor(
    private val profileManager: UserProfileManager,
    private val userRepository: UserRepository,
    private val filesUploadRepository: ProfileImageUploadRepository,
    private val googleFitManager: GoogleFitManager,
    private val dayPartingStatus: DayPartingStatus,
    private val sendEvent:SendEvent
) {
    private val maleText = "m"
    private val femaleText = "f"
    /**
     * Pounds per kilogram, used by updateWeight to convert the goal weight when the unit changes;
     * for example, 70 kg × 2.20462 = 154.32 lb.
     */
    private val poundsValue = 2.20462F
    private val defaultProfileImageName = "profile-image.png"

    /**
     * Set only by displayProfile after a successful load. Until then the getters return their
     * defaults and the update methods change nothing.
     */
    private var profileDomainModel: UserProfileDomainModel? = null
    /**
     * Handle of the running load, so that a new loadProfile call can cancel it before starting
     * another.
     */
    private var loadUserProfileJob: Job? = null

    internal var view: EditProfileScreen? = null

    private val jobUI = Job()
    /**
     * Coroutines launched here run on the main dispatcher, so the view calls inside them happen on
     * the main thread; each is a child of jobUI.
     */
    private val scope = CoroutineScope(jobUI + Dispatchers.Main)

    private fun cancelLoadUserProfileJob() {
        loadUserProfileJob?.cancel()
    }

    private fun changeCachedLanguage(language: String) {
        view?.let {
            userRepository.resetLanguage(language)
        }
    }

    /**
     * The stored model becomes the object that later update* calls mutate and that
     * submitUpdateProfile sends.
     */
    private fun displayProfile(model: UserProfileDomainModel) {
        profileDomainModel = model
        // Gender matches "f" regardless of case.
        view?.displayProfileImage(
            model.imageUrl ?: "",
            model.gender.equals(femaleText, true)
        )
        view?.displayFirstName(model.firstName)
        view?.displayLastName(model.lastName)
        view?.displayGender(model.gender)
        // Date of birth is optional; when it is null, displayDateOfBirth is not called at all.
        model.dateOfBirth?.let { view?.displayDateOfBirth(it) }
        view?.displayPersonalGoal(model.goal)
        view?.displayHeight(model.height.toString(), model.heightType)
        view?.displayWeight(model.weight.toString(), model.weightType)
        // Goal weight has no unit of its own and is shown with the unit of the current weight.
        view?.displayGoalWeight(model.goalWeight.toString(), model.weightType)
        view?.displayEmail(model.email ?: "")
    }

    private fun failedToLoadProfile(error: Throwable) {
        Timber.e(error)
        view?.hideProgress()
        view?.showFailedToLoadProfile()
    }

    /**
     * Brings the view's Google Fit button in line with the manager's current connection state.
     */
    private fun handleGoogleFitState() {
        if (googleFitManager.isConnected()) {
            view?.setConnectedToGoogleFIt()
        } else {
            view?.setDisconnectedFromGoogleFit()
        }

    }

    /**
     * The label follows the direction of the click: true means the user asked to connect, false
     * means disconnect.
     */
    private fun sendGoogleFitButtonEvent(isConnecting:Boolean){
        val eventLabel:String = if(isConnecting){
            "google_fit_connect"
        }else{
            "google_fit_disconnect"
        }
        val args = sendEvent.createSNPLPropertiesMap(eventType = "click",
            screenName = "profileEdit", clickType = "navigationClick", elementType = "button",elementName = eventLabel
        )
        sendEvent.sendSnowplowEvent(args)
    }

    /**
     * A null unit is passed to the view as an empty label.
     */
    private fun updateWeightGoalDisplayFromWeightTypeChange(
        goalWeight: Float,
        weightType: String?
    ) {
        view?.displayGoalWeight(
            goalWeight.toString(),
            weightType ?: ""
        )
    }

    /**
     * The Google Fit state is synced at once, so the button is correct before any profile data
     * arrives.
     */
    fun attachView(view: EditProfileScreen) {
        this.view = view
        handleGoogleFitState()
    }

    /**
     * Only starts the connection; unlike disconnectFromGoogleFit, it sends no status event and
     * changes no view state.
     */
    fun connectToGoogleFit(activty: Activity) {
        googleFitManager.connect(activty)
    }

    fun disconnectFromGoogleFit() {
        googleFitManager.disconnect()
        sendGoogleFitStatus(false)
        view?.setDisconnectedFromGoogleFit()
    }

    /**
     * While no profile is loaded, the getters below fall back to today's date, 0 or null.
     */
    fun getDateOfBirth(): Date {
        return profileDomainModel?.dateOfBirth ?: Date()
    }

    fun getGoalWeight(): Float {
        return profileDomainModel?.goalWeight ?: 0.0F
    }

    fun getHeightType(): String? {
        return profileDomainModel?.heightType
    }

    /**
     * Height is held as a whole number (see updateHeight) and widened to Float for callers.
     */
    fun getUserHeight(): Float {
        return profileDomainModel?.height?.toFloat() ?: 0.0F
    }

    fun getWeight(): Float {
        return profileDomainModel?.weight ?: 0.0F
    }

    fun getWeightType(): String? {
        return profileDomainModel?.weightType
    }

    fun isFemale(): Boolean {
        return profileDomainModel?.gender?.equals(femaleText, true) ?: false
    }

    /**
     * Both isMale and isFemale return false when the gender is neither letter, is null, or no
     * profile is loaded.
     */
    fun isMale(): Boolean {
        return profileDomainModel?.gender?.equals(maleText, true) ?: false
    }

    /**
     * The user id is fetched first and the profile only if that succeeds. A failure at either step
     * ends in failedToLoadProfile, which hides progress and shows the error.
     */
    fun loadProfile() {
        cancelLoadUserProfileJob()
        view?.showProgress()

        loadUserProfileJob = scope.launch {

            val userIdResult = userRepository.getUserId()
            if (userIdResult is Success) {
                val id = userIdResult.data
                val profileResult = profileManager.getUserProfile(id)
                when (profileResult) {
                    is Success -> {
                        val profileDomainModel: UserProfileDomainModel = profileResult.data

                        // Progress is hidden before the fields are filled, so the form appears
                        // populated as the spinner goes away.
                        view?.hideProgress()
                        displayProfile(profileDomainModel)
                    }
                    else -> {}
                }
                if (profileResult is Failure) {
                    profileResult.error?.let { error ->
                        failedToLoadProfile(error)
                    }
                }
            }

            if (userIdResult is Failure) {
                userIdResult.error?.let { error ->
                    failedToLoadProfile(error)
                }
            }
        }
    }


    fun onDestroy() {
        // Only the profile load stops; saves and uploads the user started run on to their end.
        cancelLoadUserProfileJob()
        view = null
    }


    /**
     * When connected, this sends the disconnect click event and then disconnects, which also sends
     * the "disconnected" status. When not connected, it only asks the view to show the connect UI;
     * the view then calls connectToGoogleFit.
     */
    fun requestGoogleFitInteraction() {
        if (googleFitManager.isConnected()) {
            sendGoogleFitButtonEvent(false)
            disconnectFromGoogleFit()
        } else {
            sendGoogleFitButtonEvent(true)
            view?.displayConnectToGoogleFitManager()
        }
    }

    fun sendGoogleFitStatus(isConnected: Boolean) {
        val status = if (isConnected) "connected" else "disconnected"
        // Adding the pair to the returned map yields a new map with an extra "property" entry set
        // to "status".
        val args = sendEvent.createSNPLPropertiesMap(eventType = "universal",
            eventValue = status, name = "googleFitConnect") + ("property" to "status")
        sendEvent.sendSnowplowEvent(args)
    }

    /**
     * Sends every field of the locally edited model, not just the changed ones. A null language
     * goes as "en" and the single goal is wrapped in a one-element list. On success the view
     * confirms, hides progress and moves on; on a failure with an error it shows the failure and
     * hides progress.
     */
    fun submitUpdateProfile() {
        view?.displayUpdatingProfileProgress()

        profileDomainModel?.let { profile ->
            scope.launch {

                val result = profileManager.updateUserProfile(
                    userId = userRepository.getUser()!!.id,
                    firstName = profile.firstName,
                    lastName = profile.lastName,
                    gender = profile.gender,
                    language = profile.language ?: "en",
                    dateOfBirth = profile.dateOfBirth,
                    goals = listOf(profile.goal),
                    height = profile.height,
                    heightType = profile.heightType,
                    weight = profile.weight,
                    weightType = profile.weightType,
                    goalWeight = profile.goalWeight,
                    email = profile.email
                )
                when (result) {
                    is Success -> {
                        view?.displaySuccessfullyUpdateProfile()
                        view?.hideUpdatingProfileProgress()
                        view?.continueNavitationAfterUpdate()
                    }
                    else -> {}
                }
                if (result is Failure) {
                    val error = result.error
                    error?.let {
                        view?.displayFailedToUpdateProfile()
                        view?.hideUpdatingProfileProgress()
                    }
                }
            }
        }
    }

    /**
     * Like the other update* setters, this writes into the model and then displays the value read
     * back from it. Before a profile loads, the write does nothing and the view gets the fallback
     * (here, today's date).
     */
    fun updateDateOfBirth(birthDate: Date) {
        profileDomainModel?.dateOfBirth = birthDate
        view?.displayDateOfBirth(profileDomainModel?.dateOfBirth ?: Date())
    }


    /**
     * An address that fails isEmail leaves the model unchanged and only makes the view show an
     * error.
     */
    fun updateEmail(email: String) {
        if (email.isEmail()) {
            profileDomainModel?.email = email
            view?.displayEmail(email)
        } else {
            view?.showInvalidEmail()
        }
    }

    fun updateFirstName(firstName: String) {
        profileDomainModel?.firstName = firstName
        view?.displayFirstName(profileDomainModel?.firstName ?: "")
    }

    fun updateGender(gender: String) {
        profileDomainModel?.gender = gender
        view?.displayGender(profileDomainModel?.gender ?: "")
    }

    fun updateGoal(goal: String) {
        profileDomainModel?.goal = goal
        view?.displayPersonalGoal(profileDomainModel?.goal ?: "")

    }

    /**
     * Height and its unit are replaced together and displayed as read back from the model.
     */
    fun updateHeight(height: Int, heightType: String) {
        profileDomainModel?.height = height
        profileDomainModel?.heightType = heightType
        view?.displayHeight(
            (profileDomainModel?.height).toString(),
            profileDomainModel?.heightType ?: ""
        )
    }

    fun updateLastName(lastName: String) {
        profileDomainModel?.lastName = lastName
        view?.displayLastName(profileDomainModel?.lastName ?: "")
    }

    /**
     * A Success whose data is false is treated the same as a request failure.
     */
    fun updatePassword(newPassword: String) {

        scope.launch {
            val id = userRepository.getUser()!!.id
            val userPasswordUpdated = profileManager.updatePassword(id, newPassword)
            when (userPasswordUpdated) {
                is Success -> {
                    if (userPasswordUpdated.data) {
                        view?.showSuccessfullyUpdatedUserPassword()
                    } else {
                        view?.showFailedToUpdatePassword()
                    }
                }
                else -> {}
            }

            if (userPasswordUpdated is Failure) {
                userPasswordUpdated.error?.let {
                    view?.showFailedToUpdatePassword()
                }
            }
        }
    }

    /**
     * Runs three dependent steps in order, stopping at the first one that fails. Each failure path
     * logs the error, shows the image failure and hides the progress indicator.
     */
    fun updateProfileImage(imageFile: File) {
        view?.displayUpdateProfileImageProgress()

        scope.launch {
            // Step 1: get the upload settings from the backend
            val settingsResult = filesUploadRepository.getUploadSettings()
            if (settingsResult is Success) {
                val settings = settingsResult.data

                // The file is processed before upload. An IOException ends the whole coroutine
                // through return@launch, after the view has been told.
                val processedImage = try {
                    ProfileImageDicoder.processImage(imageFile)
                } catch (error: IOException) {
                    Timber.e(error)
                    view?.displayFailedToUpdateImage()
                    view?.hideUpdateProfileImageProgress()
                    return@launch
                }
                // Step 2: upload the image to the storage
                val uploadResult = filesUploadRepository.uploadFileToStorage(
                    processedImage, settings.url, settings.headers
                )
                // The backend registration uses settings.keyPrefix and the fixed name
                // defaultProfileImageName, not the picked file's own name.
                if (uploadResult is Success) {
                    val uploadSuccess = uploadResult.data
                    Timber.d(uploadSuccess.toString())
                    // Step 3: update the uploaded image on the backend
                    val savedToBackendResult = profileManager.updateProfileImageInBackend(
                        1,
                        settings.keyPrefix,
                        defaultProfileImageName
                    )
                    when (savedToBackendResult) {
                        is Success -> {
                            val successSavedToBackend = savedToBackendResult.data
                            view?.displaySuccessfullyUpdateImage()
                            view?.hideUpdateProfileImageProgress()
                        }

                        else -> {}
                    }
                    if (savedToBackendResult is Failure) {
                        savedToBackendResult.error?.let { error ->
                            Timber.e(error)
                            view?.displayFailedToUpdateImage()
                            view?.hideUpdateProfileImageProgress()
                        }
                    }
                }
                if (uploadResult is Failure) {
                    uploadResult.error?.let { error ->
                        Timber.e(error)
                        view?.displayFailedToUpdateImage()
                        view?.hideUpdateProfileImageProgress()
                    }
                }
            }

            if (settingsResult is Failure) {
                settingsResult.error?.let { error ->
                    Timber.e(error)
                    view?.displayFailedToUpdateImage()
                    view?.hideUpdateProfileImageProgress()
                }
            }
        }
    }

    /**
     * When the unit differs from the stored one, ignoring case, the goal weight is converted so it
     * keeps the same quantity. An exact "kg" divides and any other unit multiplies: a goal of 70
     * with unit "lb" becomes 154.32, and switching back to "kg" gives 154.32 / 2.20462 ≈ 70. The
     * weight argument is stored as given, without conversion.
     */
    fun updateWeight(weight: Float, weightType: String) {
        if (!weightType.equals(profileDomainModel?.weightType,true)) {
            if (weightType == "kg") {
                profileDomainModel?.goalWeight = (profileDomainModel?.goalWeight ?: 0.0F).div(poundsValue)
            } else {
                profileDomainModel?.goalWeight = (profileDomainModel?.goalWeight ?: 0.0F).times(poundsValue)
            }
            // The converted goal is shown before the weight itself is displayed.
            updateWeightGoalDisplayFromWeightTypeChange(profileDomainModel?.goalWeight ?: 0.0F, weightType)
        }
        profileDomainModel?.weight = weight
        profileDomainModel?.weightType = weightType

        view?.displayWeight(profileDomainModel?.weight.toString(),profileDomainModel?.weightType ?: "")
    }

    /**
     * The goal is shown in the model's current unit, with "kg" when that unit is null.
     */
    fun updateWeightGoal(goalWeight: Float) {
        profileDomainModel?.goalWeight = goalWeight
        view?.displayGoalWeight(profileDomainModel?.goalWeight.toString(), profileDomainModel?.weightType ?: "kg")
    }

}
