// Stand-in for ExoPlayer's extension-cast CastPlayer (extension-cast is not served): a player that
// drives the media of the current cast session through the served cast framework's
// RemoteMediaClient, built on the served SimpleBasePlayer. It tells its listener when a cast session
// starts and ends.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CastPlayer extends SimpleBasePlayer {
    /**
     * Only these commands are offered, so calls that need others, such as repeat mode, queue
     * changes or moving to another item, are not handled here; the library's CastPlayer supports
     * them.
     */
    private static final Commands COMMANDS = new Commands.Builder().addAll(
            COMMAND_PLAY_PAUSE, COMMAND_STOP, COMMAND_RELEASE, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
            COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE).build();

    private final CastContext castContext;
    private final SessionManagerListener<CastSession> sessionListener = new SessionListener();
    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            invalidateState();
        }
    };
    private RemoteMediaClient remoteMediaClient;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /** Loads one item on the receiver and starts it at the position; null without a cast session. */
    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> loadItem(MediaQueueItem item, long positionMs) {
        if (remoteMediaClient == null) {
            return null;
        }
        return remoteMediaClient.queueLoad(new MediaQueueItem[]{item}, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF,
                positionMs, null);
    }

    private void setRemoteMediaClient(RemoteMediaClient client) {
        if (client == remoteMediaClient) {
            return;
        }
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusCallback);
        }
        remoteMediaClient = client;
        if (client != null) {
            client.registerCallback(statusCallback);
        }
        if (sessionAvailabilityListener != null) {
            if (client != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            } else {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }
        invalidateState();
    }

    @Override
    protected State getState() {
        State.Builder state = new State.Builder().setAvailableCommands(COMMANDS);
        RemoteMediaClient client = remoteMediaClient;
        MediaStatus status = client != null ? client.getMediaStatus() : null;
        MediaInfo info = client != null ? client.getMediaInfo() : null;
        if (status == null || info == null) {
            return state.setPlaybackState(STATE_IDLE).build();
        }
        int playerState = status.getPlayerState();
        int playbackState;
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING || playerState == MediaStatus.PLAYER_STATE_PAUSED) {
            playbackState = STATE_READY;
        } else if (playerState == MediaStatus.PLAYER_STATE_BUFFERING || playerState == MediaStatus.PLAYER_STATE_LOADING) {
            playbackState = STATE_BUFFERING;
        } else {
            playbackState = STATE_IDLE;
        }
        String url = info.getContentUrl() != null ? info.getContentUrl() : info.getContentId();
        long durationMs = client.getStreamDuration();
        MediaItemData item = new MediaItemData.Builder(url)
                .setMediaItem(MediaItem.fromUri(url))
                .setDurationUs(durationMs > 0 ? durationMs * 1000 : C.TIME_UNSET)
                .setIsSeekable(true)
                .build();
        // The playlist holds only the receiver's current item. The library's CastPlayer builds its
        // timeline from the whole receiver queue.
        return state.setPlaylist(ImmutableList.of(item))
                .setCurrentMediaItemIndex(0)
                .setPlayWhenReady(playerState != MediaStatus.PLAYER_STATE_PAUSED && playerState != MediaStatus.PLAYER_STATE_IDLE,
                        PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
                .setPlaybackState(playbackState)
                .setContentPositionMs(client::getApproximateStreamPosition)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        if (remoteMediaClient != null) {
            if (playWhenReady) {
                remoteMediaClient.play();
            } else {
                remoteMediaClient.pause();
            }
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, @Player.Command int seekCommand) {
        if (remoteMediaClient != null) {
            // The item index is ignored, so the seek always stays in the current item. The
            // library's CastPlayer jumps to another queue item when the index differs.
            remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(positionMs).build());
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusCallback);
            remoteMediaClient = null;
        }
        return Futures.immediateVoidFuture();
    }

    private final class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }
    }
}
