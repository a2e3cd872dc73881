package com.lorbetra.welvolor.core.extentions

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

/** Copies every key of metadata into this builder, as MediaMetadataCompat.Builder(metadata) does; null copies nothing. */
fun MediaMetadataCompat.Builder.from(metadata: MediaMetadataCompat?): MediaMetadataCompat.Builder {
    val bundle = metadata?.bundle ?: return this
    for (key in bundle.keySet()) {
        when (val value = bundle.get(key)) {
            is Long -> putLong(key, value)
            is Bitmap -> putBitmap(key, value)
            is CharSequence -> putText(key, value)
            else -> metadata.getRating(key)?.let { putRating(key, it) }
        }
    }
    return this
}

/**
 * One progressive source per item, over its media URI and tagged with its description (the queue
 * navigator reads the window tag). Offline, the items are read from the download cache, through
 * the download request of the item when one stands.
 */
fun List<MediaMetadataCompat>.toMediaSource(
    dataSourceFactory: DataSource.Factory,
    offlinePlayback: Boolean,
    downloadCache: SimpleCache,
    downloadManager: DownloadManager
): MediaSource {
    val factory = if (offlinePlayback) {
        CacheDataSource.Factory().setCache(downloadCache).setUpstreamDataSourceFactory(dataSourceFactory)
    } else dataSourceFactory
    val concatenatingMediaSource = ConcatenatingMediaSource()
    forEach { metadata ->
        val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val download = if (offlinePlayback && mediaId != null) downloadManager.downloadIndex.getDownload(mediaId) else null
        val mediaItem = (download?.request?.toMediaItem()?.buildUpon()
            ?: MediaItem.Builder().setUri(Uri.parse(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "")))
            .setTag(metadata.description)
            .build()
        concatenatingMediaSource.addMediaSource(ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem))
    }
    return concatenatingMediaSource
}
