package com.lorbetra.welvolor.ui.player;

/**
 * What the playback controls report to the screen that hosts the player: the workout was
 * cancelled, or the last set was skipped.
 */
public interface PlaybackCallbacks {
    void onCancelWorkout();

    void onLastSetSkipped();
}
