package com.lorbetra.welvolor.ui.workouts;

import com.lorbetra.welvolor.playback.models.Playback;
import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.UserUiModel;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutState;

import java.util.List;

/**
 * Contract for the workouts screen. The presenter starts requests, and results reach the view
 * through the View callbacks.
 */
public interface WorkoutsContract {

    public interface Presenter extends BaseContract.Presenter<View> {
        void checkToShowRateUsDialog();

        void getCurrentStreak();

        void getLongestStreak();

        void getWorkout(WorkoutState workoutState);

        void requestPlaybacks();
    }

    public interface View extends BaseContract.View {
        void displayFiveMinutesWorkout(WorkoutInfo workoutInfo);

        void displayPlaybacks(List<Playback> list);

        void displayUser(UserUiModel userUiModel);

        void goToList(boolean finish, boolean clearTop);

        void goToSalesPage(boolean finish, boolean clearTop, String origin);

        void setWorkout(Workout workout);

        /**
         * When called by WorkoutsPresenter, the value is days since sign-up modulo 3.
         */
        void showDailyGoal(int i);

        void showRateUsDialog();

        /**
         * WorkoutsPresenter never passes a value below 1 here.
         */
        void updateCurrentStreak(int i);

        void updateLongestStreak(int i);
    }
}
