package com.lorbetra.welvolor.ui.dashboard;

import android.widget.TextView;

import com.lorbetra.welvolor.workout.WorkoutInfo;

/**
 * One clicked row of {@link WorkoutListLosAngelesAdapter}: its workout and, for an open row,
 * its title view.
 */
public class LosAngelesWorkoutWrapper {
    public final WorkoutListLosAngelesAdapter adapter;
    public WorkoutInfo workout;
    public TextView titleView;

    public LosAngelesWorkoutWrapper(WorkoutListLosAngelesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return "LosAngelesWorkoutWrapper{workout=" + workout + '}';
    }
}
