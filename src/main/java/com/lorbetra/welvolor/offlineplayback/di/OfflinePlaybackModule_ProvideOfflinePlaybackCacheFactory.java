/*
 * Exposes the module's offline-playback SimpleCache as a Dagger Factory. get() resolves a Context
 * and the StandaloneDatabaseProvider that indexes the cache. The module then picks the cache
 * folder and builds the cache with a NoOpCacheEvictor, so downloaded media is never evicted to
 * save space.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvideOfflinePlaybackCacheFactory implements Factory<SimpleCache> {
  private final OfflinePlaybackModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StandaloneDatabaseProvider> databaseProvider;

  public OfflinePlaybackModule_ProvideOfflinePlaybackCacheFactory(OfflinePlaybackModule module,
      Provider<Context> contextProvider, Provider<StandaloneDatabaseProvider> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SimpleCache get() {
    // Each call builds a new SimpleCache, and a second live instance on the same folder makes
    // SimpleCache throw. This must therefore reach its users through a single scoped binding.
    return provideOfflinePlaybackCache(module, contextProvider.get(), databaseProvider.get());
  }

  public static OfflinePlaybackModule_ProvideOfflinePlaybackCacheFactory create(
      OfflinePlaybackModule module, Provider<Context> contextProvider,
      Provider<StandaloneDatabaseProvider> databaseProvider) {
    return new OfflinePlaybackModule_ProvideOfflinePlaybackCacheFactory(module, contextProvider, databaseProvider);
  }

  public static SimpleCache provideOfflinePlaybackCache(OfflinePlaybackModule instance,
      Context context, StandaloneDatabaseProvider databaseProvider) {
    SimpleCache cache = instance.provideOfflinePlaybackCache(context, databaseProvider);
    // Throws a NullPointerException if the module returned no cache.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
