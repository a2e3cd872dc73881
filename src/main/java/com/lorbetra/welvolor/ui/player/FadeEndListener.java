package com.lorbetra.welvolor.ui.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the overlay once it has faded out after a seek.
 */
final class FadeEndListener extends AnimatorListenerAdapter {

    private final PlayerActivity activity;
    private final View source;

    FadeEndListener(PlayerActivity activity, View source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        source.setVisibility(View.GONE);
    }
}
