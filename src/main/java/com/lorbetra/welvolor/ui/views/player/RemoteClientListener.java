package com.lorbetra.welvolor.ui.views.player;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import timber.log.Timber;

/**
 * Follows the remote media that the control view loads on the cast device: each status update
 * brings the resume button in line with the remote playback.
 */
final class RemoteClientListener implements RemoteMediaClient.Listener {

    private final PlaybackControlView view;
    private final RemoteMediaClient client;
    private final long positionMs;

    RemoteClientListener(PlaybackControlView view, RemoteMediaClient client, long positionMs) {
        this.view = view;
        this.client = client;
        this.positionMs = positionMs;
    }

    @Override
    public void onStatusUpdated() {
        Timber.d("onStatusUpdated(playing=%b, loadedAt=%d)", client.isPlaying(), positionMs);
        view.updateResumeButton();
    }

    @Override
    public void onMetadataUpdated() {
    }

    @Override
    public void onQueueStatusUpdated() {
    }

    @Override
    public void onPreloadStatusUpdated() {
    }

    @Override
    public void onSendingRemoteMediaRequest() {
    }

    @Override
    public void onAdBreakStatusUpdated() {
    }
}
