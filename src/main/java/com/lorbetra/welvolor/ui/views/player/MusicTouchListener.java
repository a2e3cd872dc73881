package com.lorbetra.welvolor.ui.views.player;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the open music layout from reaching the player controls below it.
 */
final class MusicTouchListener implements View.OnTouchListener {

    private final PlaybackControlView view;

    MusicTouchListener(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
