/*
 * Keeps the rating-prompt state in SharedPreferences under three keys: whether the dialog was
 * seen, whether the user rated from it, and a count of completed workouts. Setters write with
 * apply, and getters read with defaults of false and 0. getNeedsToShowRatingsDialog combines all
 * three values to decide whether to prompt.
 */
package com.lorbetra.welvolor.ratings

import android.content.SharedPreferences

class RatingManagerImpl(private val sharedPreferences: SharedPreferences) :
    RatingsContract.Manager {


    /**
     * Writes the same values the getters return for missing keys, so afterwards the dialog counts
     * as never seen and shows again.
     */
    override fun clearRatingSharedPreferences() {
        setUserRatedFromRatingsDialog(false)
        setUserSeenRatingsDialog(false)
        setCurrentWorkoutsCount(0)
    }


    override fun increaseWorkoutsCompletedCount() {
        // Starts from the default 0 when the key is absent, so the first call stores 1.
        setCurrentWorkoutsCount(getCurrentWorkoutsCount() + 1)

    }


    override fun setCurrentWorkoutsCount(currentWorkoutsCount: Int) {
        sharedPreferences.edit().putInt(USER_COMPLETED_WORKOUTS, currentWorkoutsCount).apply()
    }

    override fun getCurrentWorkoutsCount(): Int {
        return sharedPreferences.getInt(USER_COMPLETED_WORKOUTS, 0)
    }

    override fun getNeedsToShowRatingsDialog(): Boolean {
        // If the user hasn't ever seen the rating dialog, show it.
        return if (!getUserSeenRatingsDialog()) {
            true
        } else if (!getUserRatedFromRatingsDialog()) {
            // Until the user rates, prompt again every third workout.
            val workoutsCompletedSinceLastPrompt: Int =
                (getCurrentWorkoutsCount() - 1) % 3
            workoutsCompletedSinceLastPrompt == 0
        } else {
            // Once the rated flag is true, only a reset brings the prompt back.
            false
        }
    }


    override fun setUserRatedFromRatingsDialog(userRatedFromRatingsDialog: Boolean) {
        sharedPreferences.edit().putBoolean(USER_RATED_FROM_RATINGS_DIALOG, userRatedFromRatingsDialog).apply()
    }

    override fun getUserRatedFromRatingsDialog(): Boolean {
        return sharedPreferences.getBoolean(USER_RATED_FROM_RATINGS_DIALOG, false)
    }


    override fun setUserSeenRatingsDialog(userSeenRatingsDialog: Boolean) {
        sharedPreferences.edit().putBoolean(USER_SEEN_RATINGS_DIALOG, userSeenRatingsDialog).apply()
    }

    override fun getUserSeenRatingsDialog(): Boolean {
        return sharedPreferences.getBoolean(USER_SEEN_RATINGS_DIALOG, false)
    }

    companion object {
        private const val USER_RATED_FROM_RATINGS_DIALOG: String = "user_rated_from_ratings_dialog"
        private const val USER_COMPLETED_WORKOUTS: String = "user_completed_workouts"
        private const val USER_SEEN_RATINGS_DIALOG: String = "user_seen_ratings_dialog"
    }
}
