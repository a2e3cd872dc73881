/*
 * Holds the data for one downloaded item row; cachedImage is a path relative to filesDir and is
 * tried before imageUrl.
 */
package com.lorbetra.welvolor.downloads.model

import com.lorbetra.welvolor.downloads.DisplyableInDownloads

data class DownloadedItemUiModel(
    val id: Long,
    val title: String,
    val description: String,
    val duration: Int,
    val imageUrl: String,
    val cachedImage: String
) : DisplyableInDownloads
