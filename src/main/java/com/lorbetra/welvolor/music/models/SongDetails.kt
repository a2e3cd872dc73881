/*
 * Immutable song record holding text, duration, audio and image strings, a ContentType, and free
 * and favorite flags; data-class equality compares all thirteen properties.
 */
package com.lorbetra.welvolor.music.models

import com.lorbetra.welvolor.core.models.ContentType

data class SongDetails(
    val id: Long,
    val name: String,
    val mp3: String,
    val author: String,
    val description: String,
    val title: String,
    val duration: Int,
    val squaredPicture: String,
    val portraitPicture: String,
    val picture: String,
    val resourceType: ContentType,
    val isFree: Boolean,
    val isFavorite: Boolean,
)
