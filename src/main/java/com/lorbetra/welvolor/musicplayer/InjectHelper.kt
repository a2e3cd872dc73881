/*
 * Passes a MusicService to the application for injection. The application context must implement
 * MusicServiceInjector, or check throws IllegalStateException.
 */
package com.lorbetra.welvolor.musicplayer

import android.content.Context

object InjectHelper {
    fun injectFromAppModule(
            applicationContext: Context, musicService: MusicService
    ) {

        check(applicationContext is MusicServiceInjector) {
            "The application context you have passed does not implement " + "MusicServiceInjector"
        }
        applicationContext.inject(musicService)
    }
}
