package com.lorbetra.welvolor.ui.player;

/**
 * Hears a video player reach the end of its video.
 */
public interface PlayerListener {

    void onPlaybackEnded();
}
