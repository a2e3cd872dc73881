/*
 * Exposes the module's provideMigrationsData as a Dagger Factory. It needs no other providers,
 * only the module instance. Each get() returns a fresh MigrationsData, whose migrations the
 * workouts database builder registers.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.offlineplayback.db.MigrationsData;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvideMigrationsDataFactory implements Factory<MigrationsData> {
  private final OfflinePlaybackModule module;

  public OfflinePlaybackModule_ProvideMigrationsDataFactory(OfflinePlaybackModule module) {
    this.module = module;
  }

  @Override
  public MigrationsData get() {
    return provideMigrationsData(module);
  }

  public static OfflinePlaybackModule_ProvideMigrationsDataFactory create(
      OfflinePlaybackModule module) {
    return new OfflinePlaybackModule_ProvideMigrationsDataFactory(module);
  }

  public static MigrationsData provideMigrationsData(OfflinePlaybackModule instance) {
    MigrationsData data = instance.provideMigrationsData();
    // A null from the module throws a NullPointerException.
    Preconditions.checkNotNullFromProvides(data);
    return data;
  }
}
