/*
 * Builds the Room database named SongDetailsDatabase through the module's provideSongDatabase. The
 * module adds no migrations to this builder, so a schema version change without a matching
 * migration makes Room fail when it opens the database. Each get() resolves the Context and builds
 * a new database object.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvideSongDatabaseFactory implements Factory<SongDetailsDatabase> {
  private final OfflinePlaybackModule module;

  private final Provider<Context> contextProvider;

  public OfflinePlaybackModule_ProvideSongDatabaseFactory(OfflinePlaybackModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SongDetailsDatabase get() {
    return provideSongDatabase(module, contextProvider.get());
  }

  public static OfflinePlaybackModule_ProvideSongDatabaseFactory create(
      OfflinePlaybackModule module, Provider<Context> contextProvider) {
    return new OfflinePlaybackModule_ProvideSongDatabaseFactory(module, contextProvider);
  }

  public static SongDetailsDatabase provideSongDatabase(OfflinePlaybackModule instance,
      Context context) {
    SongDetailsDatabase database = instance.provideSongDatabase(context);
    // Rejects a null database with a NullPointerException.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
