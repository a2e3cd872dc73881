package com.lorbetra.welvolor.ui.dashboard.profile;

import android.widget.ImageView;

/**
 * A history row's feeling was clicked: the playback it belongs to and the row's emoji view.
 */
public class PlaybackFeelingEvent {
    public final long playbackId;
    public final ImageView emoji;

    public PlaybackFeelingEvent(long playbackId, ImageView emoji) {
        this.playbackId = playbackId;
        this.emoji = emoji;
    }
}
