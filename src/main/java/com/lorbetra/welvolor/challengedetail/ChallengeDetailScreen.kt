package com.lorbetra.welvolor.challengedetail

import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel

interface ChallengeDetailScreen {

    // passive interface of the MVP
    // users of this interface should not be able to update
    // the view object directly instead should pass data
    // and then the implementation of THIS interface should
    // update the view itself
    interface View {
        fun showProgressbar()
        fun hideProgressbar()
        /**
         * userChallengeCurrentDay decides which rows are enabled and which are marked completed.
         */
        fun setItemsList(
            items: List<SingleResourceUIModel>,
            userChallengeCurrentDay: Int
        )

        fun setChallengeDetails(collectionDetails: ChallengeDetailUIModel)
        /**
         * collectionId and userChallengeCurrentDay may be null, so callers must pass null when
         * there is no value.
         */
        fun goToWorkoutDetail(
            id: Long,
            collectionId: Long?,
            userChallengeCurrentDay: Int?,
            playEvenIfNotPaid: Boolean
        )
        fun showErrorMessage()
    }
}
