package com.lorbetra.welvolor.ui.views.player;

import android.animation.AnimatorListenerAdapter;

/**
 * Takes the place of a fade-out's listener, so a fade-out cut short by a fade-in does not hide
 * the view; the faded-in view stays as it is.
 */
final class FadeInListener extends AnimatorListenerAdapter {

    private final PlaybackControlView controlView;

    FadeInListener(PlaybackControlView controlView) {
        this.controlView = controlView;
    }
}
