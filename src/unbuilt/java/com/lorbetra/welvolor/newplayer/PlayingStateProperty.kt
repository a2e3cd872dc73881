/*
 * Mutable property reference bound to one activity: get returns its playingState and set writes it
 * back. set casts the value to PlayingState and throws for anything else, null included.
 */
package com.lorbetra.welvolor.newplayer

import com.lorbetra.welvolor.newvideoplayer.models.PlayingState

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PlayingStateProperty(activity: NewWorkoutPlayerActivity) :
    MutablePropertyReference0Impl(activity, NewWorkoutPlayerActivity::class.java, "playingState", "getPlayingState()Lcom/lorbetra/welvolor/newvideoplayer/models/PlayingState;", 0) {
    override fun get() = (receiver as NewWorkoutPlayerActivity).playingState

    override fun set(value: Any?) {
        (receiver as NewWorkoutPlayerActivity).playingState = value as PlayingState
    }
}
