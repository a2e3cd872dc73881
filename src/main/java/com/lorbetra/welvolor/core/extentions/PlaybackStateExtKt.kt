/*
 * Derives a readable state name and control flags from a media PlaybackStateCompat by combining
 * its state code with its bitmask of supported actions.
 */
package com.lorbetra.welvolor.core.extentions

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Any code not listed maps to "UNKNOWN_STATE".
 */
val PlaybackStateCompat.stateName: String
    get() = when (state) {
        PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
        PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
        PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
        PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
        PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
        PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
        PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
        PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
        else -> "UNKNOWN_STATE"
    }
/**
 * Buffering counts as both prepared and playing; paused is prepared but not playing.
 */
fun PlaybackStateCompat.isPrepared() = this.state == PlaybackStateCompat.STATE_BUFFERING || this.state == PlaybackStateCompat.STATE_PLAYING || this.state == PlaybackStateCompat.STATE_PAUSED

fun PlaybackStateCompat.isPlaying() = this.state == PlaybackStateCompat.STATE_BUFFERING || this.state == PlaybackStateCompat.STATE_PLAYING

/**
 * Each bit test reads as (actions and FLAG) != 0L, since infix calls bind tighter than !=; the
 * play-pause toggle enables play only while paused.
 */
fun PlaybackStateCompat.isPlayEnabled() = this.actions and PlaybackStateCompat.ACTION_PLAY != 0L || (this.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && this.state == PlaybackStateCompat.STATE_PAUSED)

/**
 * Mirrors play: the toggle enables pause only while buffering or playing.
 */
fun PlaybackStateCompat.isPauseEnabled() = this.actions and PlaybackStateCompat.ACTION_PAUSE != 0L || (this.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && (this.state == PlaybackStateCompat.STATE_BUFFERING || this.state == PlaybackStateCompat.STATE_PLAYING))

fun PlaybackStateCompat.isSkipToPreviousEnabled() = this.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L

fun PlaybackStateCompat.isSkipToNextEnabled() = this.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L
