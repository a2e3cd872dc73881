package com.lorbetra.welvolor.ui.sets.player;

import com.lorbetra.welvolor.ui.player.PlaylistListener;

import timber.log.Timber;

/**
 * A set plays as one video, so a position change in its playlist only marks that playback has
 * started.
 */
final class SetPlayerCallback implements PlaylistListener {
    private final SetPlayerActivity activity;

    SetPlayerCallback(SetPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaylistPositionChanged(int position) {
        Timber.d("onPlaylistPositionChanged(position=%d)", position);
        activity.playbackStarted = true;
    }
}
