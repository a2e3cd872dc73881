package com.lorbetra.welvolor.ui.workouts;

import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutState;

import timber.log.Timber;

import java.util.Arrays;

/**
 * Base of the workout details and bonus list screens: the workouts presenter's loaded workout is
 * shown through showWorkout, and a started workout opens the player through openPlayer.
 */
public abstract class BaseWorkoutActivity extends WorkoutsActivity {

    @Override
    public void setWorkout(Workout workout) {
        super.setWorkout(workout);
        showWorkout(workout);
    }

    @Override
    public void startWorkout(WorkoutState workoutState) {
        super.startWorkout(workoutState);
        openPlayer(workoutState);
    }

    public void showWorkout(Workout workout) {
        Timber.d("showWorkout(workout=%s)", workout);
    }

    public void openPlayer(WorkoutState workoutState) {
        Timber.d("openPlayer(workoutState=%s)", workoutState);
    }

    public void showUser(User user) {
        Timber.d("showUser(user=%s)", user);
    }

    public void showWorkouts(WorkoutInfo[] workouts) {
        Timber.d("showWorkouts(workouts=%s)", Arrays.toString(workouts));
    }
}
