package com.lorbetra.welvolor.player;

import android.view.View;

/**
 * Click listener for the workout player; caseId selects the handler.
 */
public final class WorkoutPlayerQuaternaryClickListener
implements View.OnClickListener {
    public final int caseId;
    public final WorkoutPlayerActivity activity;

    public WorkoutPlayerQuaternaryClickListener(WorkoutPlayerActivity workoutPlayerActivity, int n) {
        this.caseId = n;
        this.activity = workoutPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 leaves the switch to onConfirmLayoutClicked below, and 1 runs the secondary-button
        // handler. Every other value, including negatives, runs the default handler.
        switch (this.caseId) {
            default: {
                WorkoutPlayerActivity.onRewindClicked(this.activity, view);
                return;
            }
            case 1: {
                WorkoutPlayerActivity.onSpeedClicked(this.activity, view);
                return;
            }
            case 0: 
        }
        WorkoutPlayerActivity.onConfirmLayoutClicked(this.activity, view);
    }
}
