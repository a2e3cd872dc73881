package com.lorbetra.welvolor.ui.views.player;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

/**
 * Hands the outcome of loading the video on the cast device to the control view, with the
 * position to continue from.
 */
final class RemoteLoadCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {

    private final PlaybackControlView view;
    private final long positionMs;

    RemoteLoadCallback(PlaybackControlView view, long positionMs) {
        this.view = view;
        this.positionMs = positionMs;
    }

    @Override
    public void onResult(RemoteMediaClient.MediaChannelResult result) {
        view.handleRemoteMediaResult(positionMs, result);
    }
}
