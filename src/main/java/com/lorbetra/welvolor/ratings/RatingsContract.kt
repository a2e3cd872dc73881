package com.lorbetra.welvolor.ratings

interface RatingsContract {

    interface Dialog {
        /**
         * attach parent to listener handler of events
         */
        fun attach(parent: Parent)
    }

    /**
     * Gets the user's choice from the dialog, either rate or cancel.
     */
    interface Parent {
        fun userSelectedToRate()
        fun userCanceledRating()
    }

    interface Presenter{
        fun increaseWorkoutsCount()
        fun sendRatedEvent()
        fun  sendCanceledRatingEvent()
    }

    /**
     * Keeps rating-dialog state and the workout count in SharedPreferences.
     */
    interface Manager {
        fun clearRatingSharedPreferences()
        var currentWorkoutsCount: Int
        fun increaseWorkoutsCompletedCount()
        val needsToShowRatingsDialog: Boolean
        var userRatedFromRatingsDialog: Boolean
        var userSeenRatingsDialog: Boolean
    }
}
