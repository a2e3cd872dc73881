/*
 * Supplies a WorkoutsDatabase to Dagger by handing the module a Context taken from the provider;
 * nothing is cached here, so every get() goes back to the module.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflinePlaybackModule_ProvidesRoomDatabaseFactory implements Factory<WorkoutsDatabase> {
  private final OfflinePlaybackModule module;

  private final Provider<Context> contextProvider;

  public OfflinePlaybackModule_ProvidesRoomDatabaseFactory(OfflinePlaybackModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkoutsDatabase get() {
    // The Context is fetched at call time, not at construction, and a null database from the
    // module throws NullPointerException with this message instead of reaching the injector.
    return Preconditions.checkNotNull(module.provideWorkoutsDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call and keeps no shared instance.
   */
  public static Factory<WorkoutsDatabase> create(OfflinePlaybackModule module,
      Provider<Context> contextProvider) {
    return new OfflinePlaybackModule_ProvidesRoomDatabaseFactory(module, contextProvider);
  }
}
