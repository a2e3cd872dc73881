/*
 * Drives a profile screen by loading the user's profile and weight history, logging new weights
 * and sending click analytics before navigating. Results go to whichever view is attached, and
 * every view call is null-safe, so updates are dropped once no view is attached. Network calls run
 * in coroutines on the presenter's own scope on Dispatchers.IO, then switch to Dispatchers.Main to
 * touch the view. attachView should come first, since it stores the view and invalidates the
 * profile cache. A successful weight log triggers a fresh weight load.
 */
package com.lorbetra.welvolor.viewprofile

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager
import com.lorbetra.welvolor.profile.toProfileUiModel
import com.lorbetra.welvolor.user.Profile
import com.lorbetra.welvolor.user.Weight
import com.bravovex.welvolor.weights.WeightApiModel
import com.bravovex.welvolor.weights.WeightDomainModel
import com.bravovex.welvolor.weights.WeightsManager
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ViewProfilePresenter @Inject constructor(
    private val profileManager: UserProfileManager,
    private val weightsManager: WeightsManager,
    private val payWall: PayWall,
    private val sendEvent: SendEvent
) : CoroutineScope {

    private val SCREEN_NAME = "profileTab"
    private var view: ViewProfileScreen? = null
    /**
     * Parent job of every coroutine started by launch here, combined with Dispatchers.IO in
     * coroutineContext.
     */
    private val job: CompletableJob = Job()
    private var loadUserProfileJob: Job? = null
    private var loadUserWeightsJob: Job? = null
    private var logWeightJob: Job? = null
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * The same id is sent with every profile, weight load and weight log request.
     */
    private val fakeUserId: Long = 1

    /**
     * Missing image URL, workout count and workout time are shown as an empty string and 0.
     * Playbacks are only shown when present.
     */
    private fun displayProfile(profile: UserProfileDomainModel) {
        view?.displayProfileImage(profile.imageUrl ?: "")
        view?.displayCompletedWorkoutsCount(profile.completedWorkouts ?: 0)
        view?.displayTotalCaloriesBurned(profile.toProfileUiModel().totalCaloriesBurned)
        view?.displayTotalWorkoutTime(profile.totalWorkoutTime ?: 0)
        val uiProfile = profile.toProfileUiModel()
        if (uiProfile.playbacks != null) {
            view?.displayPlaybacks(uiProfile.playbacks!!)
        }
        // A null or empty list shows the empty state, so only a non-empty list reaches the else
        // branch.
        if (uiProfile.latestWorkouts.isNullOrEmpty()) {
            view?.showEmptyWorkoutHistoryItems()
        } else if (uiProfile.latestWorkouts != null) {
            view?.displayWorkoutHistoryItems(uiProfile.latestWorkouts!!)
        }
    }

    /**
     * Each domain weight is mapped with toUiModel, and the result is handed to the view as an
     * ArrayList.
     */
    private fun displayWeights(weights: List<WeightDomainModel>) {
        if (weights.isEmpty()) {
            view?.showEmptyUserWeights()
        } else {
            val weightsDisplayable = mutableListOf<Weight>()
            weights.forEach {
                weightsDisplayable.add(it.toUiModel())
            }
            view?.displayUserWeights(ArrayList(weightsDisplayable))
        }
    }

    fun attachView(view: ViewProfileScreen) {
        this.view = view
        // The invalidation runs on every attach, before any load is requested.
        profileManager.invalidateCache()
    }

    fun discoverPro() {
        // The click event is sent before the view navigates.
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                "click",
                SCREEN_NAME, null, null,
                "unlock_button", "button", null, null,
                5.toString(), 5.toString(),
                null, null, null, null, null, null, "navigationClick"
            )
        )
        view?.goToDiscoverPro()
    }

    fun loadUserProfile() {
        val cachedUserProfile = profileManager.getCachedUserProfile()
        // A cached profile is displayed at once, with no progress indicator and no coroutine.
        if (cachedUserProfile != null) {
            displayProfile(cachedUserProfile)
        } else {
            view?.showProgress()
            launch {
                val response = profileManager.getUserProfile(fakeUserId)

                if (response is Success) {
                    val data = response.data
                    // View calls are made on the main dispatcher, while the request itself runs on
                    // IO.
                    withContext(Dispatchers.Main) {
                        view?.hideProgress()
                        displayProfile(data)
                    }
                }

                if (response is Failure) {
                    // A Failure with a null error changes nothing on screen, so the progress
                    // indicator stays visible.
                    if (response.error != null) {
                        response.error.let { Timber.e(it) }
                        withContext(Dispatchers.Main) {
                            view?.hideProgress()
                            view?.showFailedToLoadProfile()
                        }
                    }
                }
            }

            // This runs right after launch returns, without waiting for the fetch, and only when
            // the cache was empty.
            view?.showOrHideBeProButton(payWall.isOpen())
        }
    }

    fun loadUserWeights() {
        view?.showLoadingUserWeights()
        launch {
            val response = weightsManager.loadUserWeights(fakeUserId)
            if (response is Success) {
                val data = response.data
                withContext(Dispatchers.Main) {
                    view?.hideLoadingUserWeights()
                    displayWeights(data)
                }
            }

            // Unlike the profile load, a weight-load failure is not logged.
            if (response is Failure) {
                if (response.error != null) {
                    withContext(Dispatchers.Main) {
                        view?.hideLoadingUserWeights()
                        view?.showFailedToLoadUserWeights()
                    }
                }
            }
        }
    }

    fun logWeight(weight: Float, type: String) {
        view?.showLoggingWeightProgress()
        launch {
            // Date() is taken when the coroutine runs, so that moment becomes the logged time.
            val weightForApi = WeightApiModel(
                weight,
                type,
                Date()
            )
            val response = weightsManager.logUserWeight(fakeUserId, weightForApi)
            if (response is Success) {
                // The returned boolean value is not used here.
                val data = response.data
                withContext(Dispatchers.Main) {
                    view?.hideLoggingWeightProgress()
                    // The weight list is reloaded after a successful log, which shows the weight
                    // loading indicator again.
                    loadUserWeights()
                }
            }

            if (response is Failure) {
                if (response.error != null) {
                    withContext(Dispatchers.Main) {
                        view?.hideLoggingWeightProgress()
                        view?.showFailedToLogWeight()
                    }
                }
            }
        }
    }

    fun onDestroy() {
        // Coroutines already running still finish, but their view calls now do nothing.
        view = null
    }

    fun requestShowLogWeightDialog() {
        // No dialog is shown when no profile is cached.
        profileManager.getCachedUserProfile()?.let {
            val profileDisplayable: Profile = it.toProfileUiModel()
            // Missing values fall back to 70.0f and "kg". For example, a cached profile with no
            // weight and type "lb" opens the dialog with 70.0 and "lb".
            val weightValue: Float = profileDisplayable.weight ?: 70.0f
            val weightType: String = profileDisplayable.weightType ?: "kg"
            view?.showLogWeightDialog(weightValue, weightType)
        }
    }

    fun showWorkoutsHistory() {
        // Same event shape as in discoverPro, but with "all_workouts" and 4 in place of
        // "unlock_button" and the first 5.
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                "click", SCREEN_NAME,
                null, null, "all_workouts",
                "button", null, null, 4.toString(),
                5.toString(), null, null, null, null,
                null, null, "navigationClick"
            )
        )

        view?.goToWorkoutsHistory()
    }


}
