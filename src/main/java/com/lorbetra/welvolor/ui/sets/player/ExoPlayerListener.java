package com.lorbetra.welvolor.ui.sets.player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import timber.log.Timber;

/**
 * Logs the set's playback errors with its id; the end of the set reaches the screen through the
 * player's own videoFinished.
 */
final class ExoPlayerListener implements Player.Listener {
    private final SetPlayerActivity activity;

    ExoPlayerListener(SetPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Timber.e(error, "playback of set %s failed", activity.set != null ? activity.set.getId() : "?");
    }
}
