/*
 * Forwards player events to the control view. Changes to playback state and to play-when-ready
 * only refresh it through onPlayerUpdate. Position jumps and timeline changes call updateWindow
 * first and then onPlayerUpdate.
 */
package com.lorbetra.welvolor.ui.views.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

/**
 * Keeps the control view's window and progress current with the player it controls.
 */
final class PlayerEventListener implements Player.Listener {

    private final PlaybackControlView view;

    PlayerEventListener(PlaybackControlView view) {
        this.view = view;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        view.onPlayerUpdate();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        view.onPlayerUpdate();
    }

    /**
     * Fires on seeks and on moves to another item, so the current window can differ here.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        view.updateWindow();
        view.onPlayerUpdate();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        view.updateWindow();
        view.onPlayerUpdate();
    }
}
