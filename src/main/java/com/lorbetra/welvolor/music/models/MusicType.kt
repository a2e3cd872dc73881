/*
 * Sealed set of three categories, so a when over MusicType needs no else.
 */
package com.lorbetra.welvolor.music.models

sealed class MusicType {
    object Song : MusicType()
    object Meditation : MusicType()
    object SleepMusic : MusicType()
}
