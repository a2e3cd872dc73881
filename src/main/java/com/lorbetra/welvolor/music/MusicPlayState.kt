/*
 * Holds playback counters and flags for one music session; every field except totalPlayingTime can
 * be changed after construction.
 */
package com.lorbetra.welvolor.music

data class MusicPlayState (
    var progress: Int = 0,
    var pauseCount: Int = 0,
    val totalPlayingTime: Int = 0,
    var soundLogoShown: Boolean = false,
    var timesSeekedForward: Int = 0,
    var timesSeekedBackward: Int = 0,
    var timesClickedForward: Int = 0,
    var timesClickedBack: Int = 0,
    var timesClickedPause: Int = 0
)
