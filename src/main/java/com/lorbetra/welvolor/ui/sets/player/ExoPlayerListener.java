package com.lorbetra.welvolor.ui.sets.player;

import com.lorbetra.welvolor.util.analytics.AnalyticsTracker;
import com.google.android.exoplayer2.Player;

/**
 * Closes the set player once the set has played to its end.
 */
final class ExoPlayerListener implements Player.Listener {
    private final SetPlayerActivity activity;

    ExoPlayerListener(SetPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED && activity.set != null) {
            AnalyticsTracker.getInstance().logEvent("workout_sets",
                    "playback_status=finished", "id=" + activity.set.getId());
            activity.onFinished();
        }
    }
}
