package com.lorbetra.welvolor.newplayer

/**
 * Negative, so it never equals a zero or positive volume level.
 */
const val DEFAULT_MUSIC_VOLUME = -1f
