/*
 * MVP contract for the workouts screens. The Presenter receives user actions and data requests.
 * Most presenter methods return nothing: their results come back later through View callbacks such
 * as updateCurrentStreak, setWorkout or displayPlaybacks. The View is attached to the Presenter
 * through the BaseContract.Presenter generic.
 */
package com.lorbetra.welvolor.ui.workouts;

import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.UserUiModel;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutState;

import java.util.List;

public interface WorkoutsContract {

    public interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Decides from the ratings state whether to show the dialog; the answer arrives through
         * View.showRateUsDialog.
         */
        void checkToShowRateUsDialog();

        void clickDiaryButton(WorkoutState workoutState);

        void continueToPostWorkoutFeedback(WorkoutState workoutState);

        void downloadWorkout(WorkoutState workoutState);

        /**
         * The id of the latest playback the user repository holds, or -1 before any is known.
         */
        long getCurrentSessionId();

        /**
         * Asynchronous: the streak is delivered later through View.updateCurrentStreak, not
         * returned.
         */
        void getCurrentStreak();

        /**
         * Asynchronous: the streak is delivered later through View.updateLongestStreak.
         */
        void getLongestStreak();

        /**
         * The loaded workout arrives through View.setWorkout.
         */
        void getWorkout(WorkoutState workoutState);

        void reportEmojiDiary(WorkoutState workoutState);

        /**
         * The fetched playbacks arrive through View.displayPlaybacks.
         */
        void requestPlaybacks();

        /**
         * share false skips sharing and leaves for the list; channel names the share target.
         */
        void shareWorkout(boolean share, String channel, WorkoutState workoutState);

        void startWorkout(WorkoutState workoutState);
    }

    public interface View extends BaseContract.View {
        /**
         * Receives null when no five-minute workout is available.
         */
        void displayFiveMinutesWorkout(WorkoutInfo workoutInfo);

        void displayPlaybacks(List<Playback> list);

        void displayUser(UserUiModel userUiModel);

        void goToList(boolean finish, boolean clearTop);

        void goToPostWorkOutAppealFeedback(long workoutId, boolean shouldShowShareDialog);

        void goToSalesPage(boolean finish, boolean clearTop, String origin);

        void setWorkout(Workout workout);

        void setWorkoutStateEventSent(boolean workoutStateEventSent);

        void shareWorkout(WorkoutState workoutState, String channel);

        /**
         * WorkoutsPresenter passes a goal index cycling through 0, 1 and 2 by days since sign-up.
         */
        void showDailyGoal(int i);

        void showDownloadConfirmationDialog(Workout workout);

        void showDownloadDeleteDialog(Workout workout);

        void showDownloadSalesDialog();

        void showRateUsDialog();

        void startDownload(Workout workout);

        void startWorkout(WorkoutState workoutState);

        /**
         * WorkoutsPresenter raises values below 1 to 1 before calling this and
         * updateLongestStreak.
         */
        void updateCurrentStreak(int i);

        void updateLongestStreak(int i);
    }
}
