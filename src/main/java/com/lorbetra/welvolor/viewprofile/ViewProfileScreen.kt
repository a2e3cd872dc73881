/*
 * Defines the view side of the profile screen, which a presenter drives by calling these methods.
 * It shows workout totals, history, playbacks and logged weights, along with progress, empty and
 * failure states. It also covers the pro button, the profile image and navigation. Loading states
 * come as show/hide pairs that callers must balance.
 */
package com.lorbetra.welvolor.viewprofile

import com.lorbetra.welvolor.playback.models.Playback
import com.lorbetra.welvolor.user.Weight
import com.lorbetra.welvolor.workout.WorkoutHistoryItem

interface ViewProfileScreen {
    fun displayTotalWorkoutTime(totalWorkoutSeconds: Long)
    fun displayTotalCaloriesBurned(totalCaloriesBurned: Long)
    fun displayCompletedWorkoutsCount(completedWorkoutsCount: Int)

    fun displayWorkoutHistoryItems(items: List<WorkoutHistoryItem>)
    fun showEmptyWorkoutHistoryItems()
    /**
     * The flag decides whether the button is shown or hidden.
     */
    fun showOrHideBeProButton(open: Boolean)
    fun showProgress()
    fun hideProgress()
    fun displayProfileImage(imageUrl: String?)
    fun showFailedToLoadProfile()

    fun displayPlaybacks(playbacks: List<Playback>)
    fun displayUserWeights(items: ArrayList<Weight>)
    fun showEmptyUserWeights()
    fun showFailedToLoadUserWeights()
    /**
     * Opens the dialog already filled with the given weight and its unit.
     */
    fun showLogWeightDialog(weight: Float, weightType: String)
    fun hideLoadingUserWeights()
    fun showLoadingUserWeights()
    fun showLoggingWeightProgress()
    fun hideLoggingWeightProgress()
    fun showFailedToLogWeight()

    fun goToDiscoverPro()
    fun goToWorkoutsHistory()
}
