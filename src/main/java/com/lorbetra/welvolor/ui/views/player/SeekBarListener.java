/*
 * Turns the user's drags of the set progress bar into local video seeks through
 * updateLocalVideoPosition.
 */
package com.lorbetra.welvolor.ui.views.player;

import android.widget.SeekBar;

/**
 * Debug builds only: dragging the set progress bar seeks the video within the set.
 */
final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final PlaybackControlView view;

    SeekBarListener(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made in code, or made while there is no player, cause no seek.
        if (fromUser && view.player != null) {
            // A set starting at 60000 ms with progress 5000 seeks to 65000; with setStartTimeMs at
            // -1 the progress is the absolute position.
            view.updateLocalVideoPosition(view.setStartTimeMs > -1 ? view.setStartTimeMs + progress : progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
