/*
 * Listens to the building screen's progress animation and only logs its end, with the activity's
 * log tag. Start and repeat do nothing, so nothing in the screen's flow waits on this listener.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.view.animation.Animation;

import timber.log.Timber;

/**
 * Follows the building screen's progress animation; the success image's own animation leads on.
 */
final class BuildingProgressListener implements Animation.AnimationListener {
    private final ProgramSetupBuildingActivity activity;

    BuildingProgressListener(ProgramSetupBuildingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Logging only: no view changes here, so the screen shows the same with or without this
        // call.
        Timber.d("progress animation ended on %s", activity.getLogTag());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
