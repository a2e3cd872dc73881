/*
 * The application implements this contract to supply a MusicService with its dependencies.
 */
package com.lorbetra.welvolor.musicplayer

interface MusicServiceInjector {
    fun inject(service: MusicService)
}
