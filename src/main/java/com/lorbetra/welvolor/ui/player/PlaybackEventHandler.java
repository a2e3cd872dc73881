/*
 * State, discontinuity and timeline changes all refresh the playlist position through
 * PlayerActivity.updatePlaylistPosition. The one exception is STATE_ENDED, which calls
 * videoFinished instead. Player errors reset the player at once, and failed loads post the reset
 * to the activity's handler.
 */
package com.lorbetra.welvolor.ui.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

import timber.log.Timber;

/**
 * The player screen's events: a new playlist position is passed on, an ended playlist finishes
 * the video, and a failed load or player error re-prepares the player (PlayerActivity.resetPlayer
 * decides whether it is stuck).
 */
final class PlaybackEventHandler implements PlayerEventListener {

    private final PlayerActivity activity;

    PlaybackEventHandler(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Timber.d("onPlaybackStateChanged(state=%d)", playbackState);
        // Only STATE_ENDED finishes the video. Every other state, such as STATE_BUFFERING or
        // STATE_READY, refreshes the playlist position.
        if (playbackState == Player.STATE_ENDED) {
            activity.videoFinished();
        } else {
            PlayerActivity.updatePlaylistPosition(activity);
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // A seek or an automatic move to the next item changes the index without a state change,
        // so the position is refreshed here too.
        PlayerActivity.updatePlaylistPosition(activity);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Adding or removing playlist items can shift the current index, so the position is
        // refreshed.
        PlayerActivity.updatePlaylistPosition(activity);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Timber.e(error, "onPlayerError()");
        // The reset runs inline, inside the error callback.
        PlayerActivity.resetPlayer(activity);
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                            IOException error, boolean wasCanceled) {
        Timber.e(error, "onLoadError(canceled=%b)", wasCanceled);
        // A load the player cancelled itself is not treated as a failure and triggers no reset.
        if (!wasCanceled) {
            // The reset is posted to the activity's handler, so it runs later on that handler's
            // thread rather than inside the load callback.
            activity.handler.post(() -> PlayerActivity.resetPlayer(activity));
        }
    }
}
