/*
 * Logs, under the building activity's log tag, when the fade-in of its finished part ends.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import timber.log.Timber;

/**
 * Follows the fade-in of the building screen's finished part.
 */
final class BuildingFadeInListener extends AnimatorListenerAdapter {
    private final ProgramSetupBuildingActivity activity;

    BuildingFadeInListener(ProgramSetupBuildingActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the end is overridden; start, cancel and repeat fall back to the adapter's empty
     * methods.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        Timber.d("finished part shown on %s", activity.getLogTag());
    }
}
