package com.lorbetra.welvolor.ui.views.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.lorbetra.welvolor.ui.player.PlaybackEventListener;

import java.io.IOException;

import timber.log.Timber;

/**
 * The player events of one SimpleVideoPlayer: a failed load of its media is logged with the
 * player it belongs to; the end of the video is handed to the player's listener; the other events
 * keep their default (no-op) handling.
 */
final class VideoPlayerEventListener implements PlaybackEventListener, Player.Listener {

    private final SimpleVideoPlayer videoPlayer;

    VideoPlayerEventListener(SimpleVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                            IOException error, boolean wasCanceled) {
        Timber.e(error, "onLoadError(player=%s, canceled=%b)", videoPlayer, wasCanceled);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED && videoPlayer.endListener != null) {
            videoPlayer.endListener.onPlaybackEnded();
        }
    }

    // Both the renderer listeners and Player.Listener declare these two; nothing is done for them.
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }
}
