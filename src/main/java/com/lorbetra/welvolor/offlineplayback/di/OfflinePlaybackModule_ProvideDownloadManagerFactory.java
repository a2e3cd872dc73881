/*
 * Adapts the module's provideDownloadManager to Dagger's Factory interface. The constructor or
 * create() stores the module and four providers. Each get() resolves all four, passes them to the
 * module method and rejects a null result. The static provideDownloadManager lets a caller that
 * already holds the four objects skip the providers.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final OfflinePlaybackModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StandaloneDatabaseProvider> databaseProvider;

  private final Provider<SimpleCache> downloadCacheProvider;

  private final Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider;

  public OfflinePlaybackModule_ProvideDownloadManagerFactory(OfflinePlaybackModule module,
      Provider<Context> contextProvider, Provider<StandaloneDatabaseProvider> databaseProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  /**
   * All four providers are asked again on every call, and the module builds a new DownloadManager
   * each time, so two calls give two managers unless the graph scopes this binding.
   */
  @Override
  public DownloadManager get() {
    // Java evaluates the arguments left to right, so the data source factory is resolved last but
    // still before the module method runs. The lambda that re-reads the token runs only later,
    // when a download opens a data source.
    return provideDownloadManager(module, contextProvider.get(), databaseProvider.get(), downloadCacheProvider.get(), dataSourceFactoryProvider.get());
  }

  public static OfflinePlaybackModule_ProvideDownloadManagerFactory create(
      OfflinePlaybackModule module, Provider<Context> contextProvider,
      Provider<StandaloneDatabaseProvider> databaseProvider,
      Provider<SimpleCache> downloadCacheProvider,
      Provider<DefaultHttpDataSource.Factory> dataSourceFactoryProvider) {
    return new OfflinePlaybackModule_ProvideDownloadManagerFactory(module, contextProvider, databaseProvider, downloadCacheProvider, dataSourceFactoryProvider);
  }

  public static DownloadManager provideDownloadManager(OfflinePlaybackModule instance,
      Context context, StandaloneDatabaseProvider databaseProvider, SimpleCache downloadCache,
      DefaultHttpDataSource.Factory dataSourceFactory) {
    DownloadManager manager = instance.provideDownloadManager(context, databaseProvider, downloadCache, dataSourceFactory);
    // Throws a NullPointerException if the module method returned null, so a null never enters the
    // object graph.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
