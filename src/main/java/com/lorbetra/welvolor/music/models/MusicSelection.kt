/*
 * Immutable value object for one music item; sourceId and playbackSource default to null and
 * offlinePlay to false when omitted.
 */
package com.lorbetra.welvolor.music.models

data class MusicSelection(
    val id: Long,
    val name: String,
    val author: String,
    val title: String,
    val description: String,
    val musicType: MusicType,
    val source: String,
    val image: String,
    val imageSquare: String,
    val cachedImage: String?,
    val durationMin: Int,
    val sourceId: Long? = null,
    val playbackSource: String? = null,
    val offlinePlay: Boolean = false,
    ){}
