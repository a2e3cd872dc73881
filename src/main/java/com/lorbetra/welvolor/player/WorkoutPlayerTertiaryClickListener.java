package com.lorbetra.welvolor.player;

import android.view.View;

/**
 * Click listener for the workout player; caseId selects the handler.
 */
public final class WorkoutPlayerTertiaryClickListener
implements View.OnClickListener {
    public final int caseId;
    public final WorkoutPlayerActivity activity;

    public WorkoutPlayerTertiaryClickListener(WorkoutPlayerActivity workoutPlayerActivity, int n) {
        this.caseId = n;
        this.activity = workoutPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 leaves the switch to onPlayerViewClicked below, and 1 runs the navigation
        // handler. Every other value, including negatives, runs the default handler.
        switch (this.caseId) {
            default: {
                WorkoutPlayerActivity.onVolumeClicked(this.activity, view);
                return;
            }
            case 1: {
                WorkoutPlayerActivity.onSkipToWorkoutClicked(this.activity, view);
                return;
            }
            case 0: 
        }
        WorkoutPlayerActivity.onPlayerViewClicked(this.activity, view);
    }
}
