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
        // caseId 0 leaves the switch and runs attachNavigationListeners$lambda$0 below. Every
        // other value, not just 1, runs the default handler.
        switch (this.caseId) {
            default: {
                WorkoutPlayerActivity.attachModalListeners$lambda$1(this.activity, view);
                return;
            }
            case 0: 
        }
        WorkoutPlayerActivity.attachNavigationListeners$lambda$0(this.activity, view);
    }
}
