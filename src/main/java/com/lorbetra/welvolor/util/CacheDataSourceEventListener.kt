/*
 * Logs ExoPlayer cache events at debug level under the CacheDataSource tag: when the cache is
 * bypassed and how many bytes came from it.
 */
package com.lorbetra.welvolor.util

import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import timber.log.Timber

class CacheDataSourceEventListener : CacheDataSource.EventListener {

    override fun onCacheIgnored(reason: Int) {
        // The reason code passed in is left out of the message.
        Timber.tag("CacheDataSource").d("onCacheIgnored")
    }

    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
        Timber.tag("CacheDataSource").d("cacheSizeBytes: $cacheSizeBytes  cachedBytesRead: $cachedBytesRead")
    }
}
