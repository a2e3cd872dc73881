/*
 * Produces a KeyValueStorage by passing a Context, fetched from its provider on each get call, to
 * the module's keyValueStorage method.
 */
package com.lorbetra.welvolor;

import android.content.Context;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_KeyValueStorageFactory implements Factory<KeyValueStorage> {
  private final DaypartModule module;

  private final Provider<Context> contextProvider;

  public DaypartModule_KeyValueStorageFactory(
      DaypartModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyValueStorage get() {
    // Each get calls the module again, so whether the storage object is shared depends on what the
    // module method returns.
    return keyValueStorage(module, contextProvider.get());
  }

  public static DaypartModule_KeyValueStorageFactory create(
      DaypartModule module, Provider<Context> contextProvider) {
    return new DaypartModule_KeyValueStorageFactory(module, contextProvider);
  }

  public static KeyValueStorage keyValueStorage(DaypartModule instance, Context context) {
    KeyValueStorage keyValueStorage = instance.keyValueStorage(context);
    // A null from the module raises an exception here.
    Preconditions.checkNotNullFromProvides(keyValueStorage);
    return keyValueStorage;
  }
}
