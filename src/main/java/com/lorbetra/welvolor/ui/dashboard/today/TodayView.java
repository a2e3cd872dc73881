package com.lorbetra.welvolor.ui.dashboard.today;

import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutInfo;

/**
 * The today tab, in both its forms (the subscriber's and the starter program's). The methods with
 * a body are the ones only one form shows; the other form leaves them out.
 */
public interface TodayView extends BaseContract.View {

    void displayUser(User user);

    void displayPrograms(ProgramInfo[] programs);

    void displayProgramList(boolean show);

    void displayWorkoutList(WorkoutInfo[] workouts);

    void displayWorkoutOfTheDay(WorkoutInfo workout);

    void displayFiveMinutesWorkout(WorkoutInfo workout);

    void showDailyGoal(int number);

    default void showWorkoutOfTheDay(int number) {
    }

    default void showDailyGoalVideo(int number) {
    }

    default void onDailyGoalDismissed() {
    }

    default void hideDailyGoal() {
    }

    default void onWorkoutSelected(int position, Workout workout) {
    }

    default void onWorkoutListEmpty() {
    }

    default void hideStarterProgram() {
    }

    default void displayStarterProgramFinished() {
    }

    default void displayStarterProgramProgress(int position, Workout program) {
    }

    default void doNothing() {
    }
}
