/*
 * Animation listener for the details screen's description: when the unroll animation starts, it
 * makes the activity's description view visible and removes its line limit; end and repeat do
 * nothing.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the full description as it starts to unroll.
 */
final class DescriptionRevealListener implements Animation.AnimationListener {

    private final WorkoutDetailsActivity activity;

    DescriptionRevealListener(WorkoutDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Shown at the start rather than the end, so the full text is drawn while it unrolls.
        activity.description.setVisibility(View.VISIBLE);
        activity.description.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
