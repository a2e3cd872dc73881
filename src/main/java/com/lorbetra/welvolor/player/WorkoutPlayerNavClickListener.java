package com.lorbetra.welvolor.player;

import android.view.View;

/**
 * Click listener for the workout player; caseId selects the handler.
 */
public final class WorkoutPlayerNavClickListener
implements View.OnClickListener {
    public final int caseId;
    public final WorkoutPlayerActivity activity;

    public WorkoutPlayerNavClickListener(WorkoutPlayerActivity workoutPlayerActivity, int n) {
        this.caseId = n;
        this.activity = workoutPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // caseId 0 leaves the switch and runs onBackArrowClicked below. Every
        // other value, not just 1, runs the default handler.
        switch (this.caseId) {
            default: {
                WorkoutPlayerActivity.onContinueClicked(this.activity, view);
                return;
            }
            case 0: 
        }
        WorkoutPlayerActivity.onBackArrowClicked(this.activity, view);
    }
}
