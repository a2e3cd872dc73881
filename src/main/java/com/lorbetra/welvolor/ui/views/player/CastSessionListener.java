/*
 * Handles cast session callbacks for one PlaybackControlView by writing its fields directly.
 * Starting and resuming a session both go through onConnected, which records the session, sets
 * playbackLocation to 1, pauses the local player and loads the remote media at the last local
 * position. When a session ends, only castSession is cleared. Start and resume failures are only
 * logged, and the other callbacks do nothing.
 */
package com.lorbetra.welvolor.ui.views.player;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import timber.log.Timber;

/**
 * Moves playback to the cast device when a session starts or resumes, and drops the session when
 * it ends (the cast state listener then brings playback back to this phone).
 */
final class CastSessionListener implements SessionManagerListener<CastSession> {

    private final PlaybackControlView view;

    CastSessionListener(PlaybackControlView view) {
        this.view = view;
    }

    /**
     * Shared by start and resume, so a resumed session takes over playback the same way as a new
     * one.
     */
    private void onConnected(CastSession session) {
        view.castSession = session;
        view.playbackLocation = 1;
        if (view.player != null) {
            // Pausing first keeps the phone from playing alongside the cast device, and the player
            // keeps its position.
            view.player.setPlayWhenReady(false);
        }
        // The position is read after the pause, so remote playback continues from where the phone
        // stopped.
        view.playRemoteMedia(view.getLastPositionMs(), true);
        view.updateResumeButton();
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        Timber.d("onSessionStarted(%s)", sessionId);
        onConnected(session);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        Timber.d("onSessionResumed(wasSuspended=%b)", wasSuspended);
        onConnected(session);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        Timber.d("onSessionEnded(error=%d)", error);
        // playbackLocation is not touched here and keeps its remote value.
        view.castSession = null;
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        Timber.d("onSessionStartFailed(error=%d)", error);
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        Timber.d("onSessionResumeFailed(error=%d)", error);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
