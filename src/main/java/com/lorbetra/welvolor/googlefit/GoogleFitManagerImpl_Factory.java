/*
 * Builds GoogleFitManagerImpl objects for Dagger. The factory keeps a provider for the key-value
 * storage and one for the Context. Each get() asks both for a value and passes them to the
 * constructor, so no instance is cached here. create() wraps the providers, and newInstance()
 * builds from values already resolved.
 */
package com.lorbetra.welvolor.googlefit;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;

import javax.inject.Provider;

public final class GoogleFitManagerImpl_Factory implements Factory<GoogleFitManagerImpl> {
  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<Context> contextProvider;

  public GoogleFitManagerImpl_Factory(Provider<KeyValueStorage> storageProvider,
      Provider<Context> contextProvider) {
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitManagerImpl get() {
    return newInstance(storageProvider.get(), contextProvider.get());
  }

  public static GoogleFitManagerImpl_Factory create(
      Provider<KeyValueStorage> storageProvider, Provider<Context> contextProvider) {
    return new GoogleFitManagerImpl_Factory(storageProvider, contextProvider);
  }

  public static GoogleFitManagerImpl newInstance(KeyValueStorage storage, Context context) {
    return new GoogleFitManagerImpl(storage, context);
  }
}
