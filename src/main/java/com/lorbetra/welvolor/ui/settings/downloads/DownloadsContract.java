/*
 * Declares the contract between the downloads screen and its presenter. View lists the updates a
 * presenter can push, many of them in pairs such as list/empty and show/hide. Presenter adds one
 * user action, showWorkout, and is typed on this View, so an implementation reaches the screen
 * through these methods and those inherited from BaseContract.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.util.Pair;

import com.lorbetra.welvolor.model.util.CalendarDay;
import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.workout.WorkoutBonus;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutSchedule;
import com.lorbetra.welvolor.workout.WorkoutState;

import java.util.List;

public class DownloadsContract {
    public interface View extends BaseContract.View {
        /**
         * DownloadsPresenter calls showSingleWorkoutDownloadsList and then
         * showSingleWorkoutDownloads when the cached list is non-empty, and
         * showSingleWorkoutDownloadsEmpty otherwise.
         */
        void showSingleWorkoutDownloadsEmpty();
        void showSingleWorkoutDownloadsList();

        void showCoachWorkoutDownloadsEmpty();
        void showCoachWorkoutDownloadsList();

        void showCoachDownloadPossibility();
        void hideCoachDownloadPossibility();

        void showSingleWorkoutDownloads(List<WorkoutInfo> workouts);
        void showCoachWeekDownloads(WorkoutSchedule[] schedule);

        void displayProgramTitle(String title);
        void displayProgramSubscriptionDay(CalendarDay date);
        void displayProgramTerminationDay(CalendarDay date);
        void displayCurrentWeek(Pair<CalendarDay,CalendarDay> week);
        void displayWeekProgress(int done, int total);
        void displayWorkoutScheduleForCurrentWeek(WorkoutSchedule[] workoutDataForWeek);
        void displayBonusWorkoutsForCurrentWeek(WorkoutBonus[] workoutBonuses);

        void notifyCoachChanged();
        /**
         * DownloadsPresenter.showWorkout forwards here, but only while a view is attached.
         */
        void goToWorkoutDetails(WorkoutState workout);
    }

    public interface Presenter extends BaseContract.Presenter<DownloadsContract.View> {
        /**
         * DownloadsPresenter carries this out by calling the view's goToWorkoutDetails with the
         * same WorkoutState.
         */
        void showWorkout(WorkoutState workout);
    }
}
