/*
 * Downloads-list item for a workout; same fields as the song model minus content type.
 */
package com.lorbetra.welvolor.offlineplayback.model

data class DownloadedWorkoutUiModel(
    val id: Long,
    val title: String,
    val description: String,
    val duration: Int,
    val imageUrl: String,
    val cachedImage: String
): DisplayableInDownloads
