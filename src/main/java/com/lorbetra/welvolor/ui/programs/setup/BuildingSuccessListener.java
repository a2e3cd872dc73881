/*
 * Chains the building screen's animations: when the success image's animator ends, the progress
 * layout starts to fade out.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the success image is shown, the progress part fades out.
 */
final class BuildingSuccessListener extends AnimatorListenerAdapter {
    private final ProgramSetupBuildingActivity activity;

    BuildingSuccessListener(ProgramSetupBuildingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // No fade is started once the activity is finishing.
        if (!activity.isFinishing()) {
            ProgramSetupBuildingActivity.fadeOutView(activity, activity.layoutAnimation);
        }
    }
}
