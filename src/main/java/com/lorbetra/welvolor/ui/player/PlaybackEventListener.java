package com.lorbetra.welvolor.ui.player;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * One listener for every event source of the set player: bandwidth samples, the video and audio
 * renderers and media loading. Each event is ignored unless an implementation overrides it.
 */
public interface PlaybackEventListener extends BandwidthMeter.EventListener, VideoRendererEventListener,
        AudioRendererEventListener, MediaSourceEventListener {

    @Override
    default void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    }
}
