/*
 * Wraps DatabaseModule.providesDatabase as a Factory<Database>: get() delegates to the static
 * providesDatabase, which calls the module and rejects a null result.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.db.Database;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesDatabaseFactory implements Factory<Database> {
  private final DatabaseModule module;

  public DatabaseModule_ProvidesDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Database get() {
    return providesDatabase(module);
  }

  public static DatabaseModule_ProvidesDatabaseFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvidesDatabaseFactory(module);
  }

  /**
   * Each call reaches the module again, so each call returns a new SharedPreferenceDatabase; a
   * null result throws instead of being returned.
   */
  public static Database providesDatabase(DatabaseModule instance) {
    Database database = instance.providesDatabase();
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
