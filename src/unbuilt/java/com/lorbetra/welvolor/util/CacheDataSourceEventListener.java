/*
 * Logs ExoPlayer cache data source events under the CacheDataSource tag. It records when the cache
 * is bypassed, without the reason code, and how many bytes were read from the cache.
 */
package com.lorbetra.welvolor.util;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import timber.log.Timber;

final public class CacheDataSourceEventListener implements CacheDataSource.EventListener {
    @Override
    public void onCacheIgnored(int reason) {
        Timber.tag("CacheDataSource").d("onCacheIgnored");
    }

    @Override
    public void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead) {
        Timber.tag("CacheDataSource").d("cacheSizeBytes: " + cacheSizeBytes + "  cachedBytesRead: " + cachedBytesRead);
    }
}
