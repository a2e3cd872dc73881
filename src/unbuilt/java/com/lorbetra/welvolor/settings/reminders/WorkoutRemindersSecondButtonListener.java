/*
 * Routes a view click to a static handler on WorkoutRemindersSettingsActivity, passing the
 * activity stored at construction and the clicked view.
 */
package com.lorbetra.welvolor.settings.reminders;

import android.view.View;

// Dispatches a click to one of two activity handlers, chosen by action.
public final class WorkoutRemindersSecondButtonListener implements View.OnClickListener {
    public final int action;
    public final WorkoutRemindersSettingsActivity activity;

    public WorkoutRemindersSecondButtonListener(WorkoutRemindersSettingsActivity workoutRemindersSettingsActivity, int action) {
        this.action = action;
        this.activity = workoutRemindersSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WorkoutRemindersSettingsActivity.onToolbarNavigationClick(this.activity, view);
                return;
            // Action 0 handles toolbar navigation; every other value, negative ones included, is
            // sent to onSaturdayClick.
            default:
                WorkoutRemindersSettingsActivity.onSaturdayClick(this.activity, view);
                return;
        }
    }
}
