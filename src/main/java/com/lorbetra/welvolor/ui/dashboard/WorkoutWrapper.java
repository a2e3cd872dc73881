package com.lorbetra.welvolor.ui.dashboard;

import android.widget.TextView;

import com.lorbetra.welvolor.workout.WorkoutInfo;

/**
 * One clicked row of {@link WorkoutListAdapter}: its workout and, for an open row, its title view.
 */
public class WorkoutWrapper {
    public final WorkoutListAdapter adapter;
    public WorkoutInfo workout;
    public TextView titleView;

    public WorkoutWrapper(WorkoutListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return "WorkoutWrapper{workout=" + workout + '}';
    }
}
