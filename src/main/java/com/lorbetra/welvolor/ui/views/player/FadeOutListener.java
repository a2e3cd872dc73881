/*
 * An Animator listener for one fade-out. Animator calls onAnimationEnd after onAnimationCancel, so
 * the cancel flag is what stops a cut-short fade from hiding the view.
 */
package com.lorbetra.welvolor.ui.views.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides a view once it has faded out, unless the fade was cut short.
 */
final class FadeOutListener extends AnimatorListenerAdapter {

    private final PlaybackControlView controlView;
    private final View view;
    /**
     * Only ever set to true, so one listener serves a single run of the fade.
     */
    private boolean canceled;

    FadeOutListener(PlaybackControlView controlView, View view) {
        this.controlView = controlView;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {
            view.setVisibility(View.GONE);
        }
    }
}
