/*
 * Operations the latest-workouts screen offers: take the workout list, hide progress, show an
 * error, and open one workout by id.
 */
package com.lorbetra.welvolor.latestworkouts;

import com.lorbetra.welvolor.latestworkouts.entity.WorkoutUiModel;

import java.util.List;

public interface LatestWorkoutsView {

    void setWorkoutsList(List<WorkoutUiModel> list);
    void hideProgressbar();
    void showErrorMessage();
    void goToWorkoutDetail(long workoutId);

}
