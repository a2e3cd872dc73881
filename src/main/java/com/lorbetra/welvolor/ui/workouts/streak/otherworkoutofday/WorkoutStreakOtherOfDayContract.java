/*
 * Declares the two interfaces of a view–presenter pair: the presenter is attached to and detached
 * from a view, loads counts for a workout log ID, and calls back into the view to update its
 * figures or navigate.
 */
package com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday;

public interface WorkoutStreakOtherOfDayContract {
  interface View {
    void updateCountsCal(int cal);

    void updateCountsMin(int min);

    void updateNumberOfWorkoutInWeekView(int numberOfWorkouts);

    void goToSalesPage();

    void closeActivity();

    void goToAppealFeedback(long workoutLogID);

    void goToIntensityFeedback(long workoutLogID);
  }

  interface Presenter {
    void attach(WorkoutStreakOtherOfDayContract.View view);

    void detach();

    void initNumberOfWorkoutInWeek();

    void initCountsData(long workoutLogID);

    void onContinueClicked(long workoutLogID);
  }
}
