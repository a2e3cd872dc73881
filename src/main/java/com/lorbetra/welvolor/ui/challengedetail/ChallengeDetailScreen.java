/*
 * Declares the calls a challenge detail view must answer: showing and hiding progress, showing an
 * error, showing the challenge's details and its item list, and opening a workout.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import com.lorbetra.welvolor.ui.common.SingleResourceUIModel;

import java.util.List;

public interface ChallengeDetailScreen {
    interface View {
        void showProgressbar();

        void hideProgressbar();

        void showErrorMessage();

        void setChallengeDetails(ChallengeDetailUIModel challengeDetails);

        void setItemsList(List<SingleResourceUIModel> items, int totalToUnlock);

        /**
         * collectionId and position are boxed, so callers may pass null for either.
         */
        void goToWorkoutDetail(long workoutId, Long collectionId, Integer position, boolean locked);
    }
}
