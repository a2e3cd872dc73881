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
        // 0 leaves the switch to attachUiListeners$lambda$1 below, and 1 runs the navigation
        // handler. Every other value, including negatives, runs the default handler.
        switch (this.caseId) {
            default: {
                WorkoutPlayerActivity.attachSecondaryButtonListeners$lambda$2(this.activity, view);
                return;
            }
            case 1: {
                WorkoutPlayerActivity.attachNavigationListeners$lambda$1(this.activity, view);
                return;
            }
            case 0: 
        }
        WorkoutPlayerActivity.attachUiListeners$lambda$1(this.activity, view);
    }
}
