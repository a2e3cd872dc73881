/*
 * Maps exact, case-sensitive action type strings to a MusicType and gives null for anything else.
 */
package com.lorbetra.welvolor.music.models

fun resolveMusicType(actionType: String): MusicType? {
    return when (actionType) {
        "meditation" -> MusicType.Meditation
        "music" -> MusicType.Song
        "sleep" -> MusicType.SleepMusic
        else -> null
    }
}
