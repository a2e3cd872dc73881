/*
 * Supplies ExoPlayer data sources that read media through one shared on-disk cache. On a miss they
 * fetch from upstream and write the fetched bytes back into the cache. The SimpleCache lives in
 * the companion and is built on first use, so every source from any factory instance shares the
 * same cached data and eviction budget.
 */
package com.lorbetra.welvolor.util

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

class CustomCacheDataSourceFactory(
    private val context: Context,
    private val eventListener: CacheDataSource.EventListener? = null,
    private val transferListener: TransferListener? = null
) : DataSource.Factory {
    /**
     * Upstream for cache misses: network URIs go to the HTTP factory with the given user agent,
     * and other schemes go to local sources.
     */
    private val defaultDataSourceFactory =
        DefaultDataSourceFactory(
            /* context= */ context,
            DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, "ExoPlayerCarousel"))
        )

    override fun createDataSource(): DataSource {
        // Cached data is written in files of at most MAX_FILE_SIZE, which is 10 * 1024 * 1024 =
        // 10485760 bytes, so a long stream is split across several cache files.
        val cacheSink = CacheDataSink(simpleCache, MAX_FILE_SIZE)
        return CacheDataSource(
            /* cache =  */ simpleCache,
            /* upstreamDataSource =  */ defaultDataSourceFactory.createDataSource(),
            /* cacheReadDataSource =  */ FileDataSource(),
            /* cacheWriteDataSink =  */ cacheSink,
            /* flags =  */ CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            /* eventListener =  */ eventListener
        ).apply {
            transferListener?.let { this.addTransferListener(it) }
        }
    }

    @get:Synchronized
    val simpleCache: Cache
        /**
         * In general this should return the same SimpleCache instance to every call. There should not
         * be multiple SimpleCache instances on the same folder path.
         */
        get() = synchronized(Companion) {
            // Only the first call builds the cache; later calls from any factory instance get the
            // same object, because the field is in the companion and the check runs under its
            // lock.
            if (Companion.simpleCache == null) {
                // LeastRecentlyUsedCacheEvictor removes the least recently used media once this
                // folder exceeds MAX_CACHE_SIZE.
                Companion.simpleCache = SimpleCache(File(context.cacheDir, "media"), LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE), StandaloneDatabaseProvider(context))
            }
            Companion.simpleCache as SimpleCache
        }

    companion object {
        private const val MAX_FILE_SIZE = (10 * 1024 * 1024).toLong()

        /**
         * 100 * 1024 * 1024 = 104857600 bytes, which is the eviction limit for the whole media
         * folder.
         */
        private const val MAX_CACHE_SIZE = 100L * 1024 * 1024
        private var simpleCache: SimpleCache? = null
    }
}
