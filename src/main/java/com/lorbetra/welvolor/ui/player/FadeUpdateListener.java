package com.lorbetra.welvolor.ui.player;

import android.animation.ValueAnimator;

/**
 * While the overlay fades after a seek, keeps the control view redrawn with the new position.
 */
final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final PlayerActivity activity;

    FadeUpdateListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.controlView != null) {
            activity.controlView.invalidate();
        }
    }
}
