/*
 * Routes a view click to a static handler on WorkoutRemindersSettingsActivity, passing along the
 * activity stored at construction and the clicked view.
 */
package com.lorbetra.welvolor.settings.reminders;

import android.view.View;

// Dispatches a click to one of two activity handlers, chosen by action.
public final class WorkoutRemindersButtonListener implements View.OnClickListener {
    public final int action;
    public final WorkoutRemindersSettingsActivity activity;

    public WorkoutRemindersButtonListener(WorkoutRemindersSettingsActivity workoutRemindersSettingsActivity, int action) {
        this.action = action;
        this.activity = workoutRemindersSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WorkoutRemindersSettingsActivity.onAddToCalendarClick(this.activity, view);
                return;
            // Every action other than 0, negative ones included, goes to onFridayClick, so a new
            // action value needs its own case added here.
            default:
                WorkoutRemindersSettingsActivity.onFridayClick(this.activity, view);
                return;
        }
    }
}
