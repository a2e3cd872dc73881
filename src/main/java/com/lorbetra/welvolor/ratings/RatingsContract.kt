/*
 * Groups the interfaces of the ratings dialog feature. A Dialog is given a Parent through attach,
 * which then hears whether the user chose to rate or cancelled. The Presenter sends the rated,
 * cancelled and calendar events and counts workouts, while the Manager reads and writes the
 * workouts count and the seen and rated flags.
 */
package com.lorbetra.welvolor.ratings

interface RatingsContract {

    interface Dialog {
        /**
         * attach parent to listener handler of events
         */
        fun attach(parent: Parent)
    }

    interface Parent {
        fun userSelectedToRate()
        fun userCanceledRating()
    }

    interface Presenter{
        fun increaseWorkoutsCount()
        fun sendRatedEvent()
        fun  sendCanceledRatingEvent()
        fun updateDoTrainedTodayValue()
        fun sendViewCalendarEvent()
    }

    interface Manager {
        fun clearRatingSharedPreferences()
        fun getCurrentWorkoutsCount(): Int
        fun setCurrentWorkoutsCount(currentWorkoutsCount: Int)
        fun increaseWorkoutsCompletedCount()
        /**
         * The interface only declares this flag; it does not show how it is derived from the count
         * or the other flags.
         */
        fun getNeedsToShowRatingsDialog(): Boolean
        fun getUserRatedFromRatingsDialog(): Boolean
        fun setUserRatedFromRatingsDialog(userRatedFromRatingsDialog: Boolean)
        fun getUserSeenRatingsDialog(): Boolean
        fun setUserSeenRatingsDialog(userSeenRatingsDialog: Boolean)
    }
}
