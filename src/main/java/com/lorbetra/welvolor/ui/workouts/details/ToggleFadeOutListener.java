/*
 * Listener for the fade-out of the toggle view it is given: the toggle stops taking input as the
 * fade begins and leaves the layout when the fade ends.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the description toggle out of the layout once it has faded out.
 */
final class ToggleFadeOutListener implements Animation.AnimationListener {

    private final WorkoutDetailsActivity activity;
    private final View toggle;

    ToggleFadeOutListener(WorkoutDetailsActivity activity, View toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Disabled at once, so a tap during the fade cannot use the toggle.
        toggle.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the toggle gives up its space in the layout.
        toggle.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
