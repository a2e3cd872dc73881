/*
 * Turns the module's provideExoDatabase into a Dagger Factory for the StandaloneDatabaseProvider
 * that the module passes to both the offline SimpleCache and the DownloadManager. Each get()
 * resolves the Context and builds a new provider object. Whether those two consumers share one
 * instance therefore depends on how the graph scopes this binding.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvideExoDatabaseFactory implements Factory<StandaloneDatabaseProvider> {
  private final OfflinePlaybackModule module;

  private final Provider<Context> contextProvider;

  public OfflinePlaybackModule_ProvideExoDatabaseFactory(OfflinePlaybackModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StandaloneDatabaseProvider get() {
    return provideExoDatabase(module, contextProvider.get());
  }

  public static OfflinePlaybackModule_ProvideExoDatabaseFactory create(
      OfflinePlaybackModule module, Provider<Context> contextProvider) {
    return new OfflinePlaybackModule_ProvideExoDatabaseFactory(module, contextProvider);
  }

  public static StandaloneDatabaseProvider provideExoDatabase(OfflinePlaybackModule instance,
      Context context) {
    StandaloneDatabaseProvider provider = instance.provideExoDatabase(context);
    // A null result is rejected here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
