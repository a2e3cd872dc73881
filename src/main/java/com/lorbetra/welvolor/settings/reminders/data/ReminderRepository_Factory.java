/*
 * Builds ReminderRepository objects for the Dagger graph from a Gson provider and a
 * KeyValueStorage provider. get() pulls one value from each provider on every call and passes both
 * to newInstance, so each call to get() constructs a new repository.
 */
package com.lorbetra.welvolor.settings.reminders.data;

import dagger.internal.Factory;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ReminderRepository_Factory implements Factory<ReminderRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<KeyValueStorage> storageProvider;

  public ReminderRepository_Factory(Provider<Gson> gsonProvider,
      Provider<KeyValueStorage> storageProvider) {
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ReminderRepository get() {
    return newInstance(gsonProvider.get(), storageProvider.get());
  }

  public static ReminderRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<KeyValueStorage> storageProvider) {
    return new ReminderRepository_Factory(gsonProvider, storageProvider);
  }

  /**
   * Static entry that skips the providers, so a caller that already holds Gson and storage can
   * build the repository directly.
   */
  public static ReminderRepository newInstance(Gson gson, KeyValueStorage storage) {
    return new ReminderRepository(gson, storage);
  }
}
