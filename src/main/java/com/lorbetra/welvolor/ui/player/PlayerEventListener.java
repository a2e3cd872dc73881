package com.lorbetra.welvolor.ui.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Every event source of the player screen in one listener: the player itself, bandwidth samples,
 * the renderers and media loading.
 */
public interface PlayerEventListener extends PlaybackEventListener, Player.Listener {

    // Both the renderer listeners and Player.Listener declare these two; nothing is done for them.
    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
}
