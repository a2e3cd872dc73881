// Stand-in for ExoPlayer's CacheDataSourceFactory, which 2.19.1 no longer has: makes data sources
// that read through a cache, handing on to the served CacheDataSource.Factory.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSourceFactory implements DataSource.Factory {
    private final CacheDataSource.Factory factory;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
        factory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstreamFactory);
    }

    @Override
    public CacheDataSource createDataSource() {
        return factory.createDataSource();
    }
}
