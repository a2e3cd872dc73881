/*
 * Holds one song row's title with mutable checked and playing flags.
 */
package com.lorbetra.welvolor.settings.workoutmusic

data class SongItem(
        val songName: String,
        var checked: Boolean,
        var isPlaying: Boolean)
