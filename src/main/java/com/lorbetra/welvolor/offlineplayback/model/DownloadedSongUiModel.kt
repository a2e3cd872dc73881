/*
 * Item shown in the downloads list for a downloaded song, carrying an image URL and a cached image
 * string.
 */
package com.lorbetra.welvolor.offlineplayback.model

import com.lorbetra.welvolor.core.models.ContentType

data class DownloadedSongUiModel(
    val id: Long,
    val title: String,
    val description: String,
    val duration: Int,
    val contentType: ContentType,
    val imageUrl: String,
    val cachedImage: String
): DisplayableInDownloads
