/*
 * Builds the Room database named WorkoutsDatabase through the module's provideWorkoutsDatabase,
 * which registers every migration held by the resolved MigrationsData before building. get()
 * resolves the Context and the MigrationsData first. The module passes a copy of the migration
 * array to the builder. If MigrationsData lacks a step for an upgrade, Room fails when it opens
 * the database.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.db.MigrationsData;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvideWorkoutsDatabaseFactory implements Factory<WorkoutsDatabase> {
  private final OfflinePlaybackModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MigrationsData> migrationsDataProvider;

  public OfflinePlaybackModule_ProvideWorkoutsDatabaseFactory(OfflinePlaybackModule module,
      Provider<Context> contextProvider, Provider<MigrationsData> migrationsDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.migrationsDataProvider = migrationsDataProvider;
  }

  @Override
  public WorkoutsDatabase get() {
    // Both providers are asked on every call, so each call creates a new MigrationsData and a new
    // database unless the graph scopes these bindings.
    return provideWorkoutsDatabase(module, contextProvider.get(), migrationsDataProvider.get());
  }

  public static OfflinePlaybackModule_ProvideWorkoutsDatabaseFactory create(
      OfflinePlaybackModule module, Provider<Context> contextProvider,
      Provider<MigrationsData> migrationsDataProvider) {
    return new OfflinePlaybackModule_ProvideWorkoutsDatabaseFactory(module, contextProvider, migrationsDataProvider);
  }

  public static WorkoutsDatabase provideWorkoutsDatabase(OfflinePlaybackModule instance,
      Context context, MigrationsData migrationsData) {
    WorkoutsDatabase database = instance.provideWorkoutsDatabase(context, migrationsData);
    // A null database throws a NullPointerException instead of entering the graph.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
