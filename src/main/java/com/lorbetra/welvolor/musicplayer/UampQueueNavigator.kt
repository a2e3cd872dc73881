/*
 * Gives the media session a description for each queue entry by reading the tag stored on the
 * player's timeline window at that index.
 */
package com.lorbetra.welvolor.musicplayer

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * Helper for navigating the media queue.
 */
class UampQueueNavigator(mediaSession: MediaSessionCompat) :  TimelineQueueNavigator(mediaSession) {

    /**
     * A single Window is reused and refilled by every getWindow call.
     */
    private val window = Timeline.Window()

    override fun getMediaDescription(
            player: Player,
            windowIndex: Int
    ): MediaDescriptionCompat {
        // The cast throws if the window's tag is null or not a MediaDescriptionCompat.
        return player.currentTimeline.getWindow(windowIndex, window).tag as MediaDescriptionCompat
    }
}
