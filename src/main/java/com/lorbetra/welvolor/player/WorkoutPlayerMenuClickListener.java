package com.lorbetra.welvolor.player;

import android.view.View;

/**
 * Click listener for the workout player; caseId selects the handler.
 */
public final class WorkoutPlayerMenuClickListener
implements View.OnClickListener {
    public final int caseId;
    public final WorkoutPlayerActivity activity;

    public WorkoutPlayerMenuClickListener(WorkoutPlayerActivity workoutPlayerActivity, int n) {
        this.caseId = n;
        this.activity = workoutPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // caseId 0 leaves the switch and runs onFinishClicked below. Every other
        // value, not just 1, runs the default handler.
        switch (this.caseId) {
            default: {
                WorkoutPlayerActivity.onCancelClicked(this.activity, view);
                return;
            }
            case 0: 
        }
        WorkoutPlayerActivity.onFinishClicked(this.activity, view);
    }
}
