/*
 * Builds a new FirstStartManagerImpl on every get call, handing it the KeyValueStorage returned by
 * the provider supplied to the constructor or to create.
 */
package com.lorbetra.welvolor.firststart;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstStartManagerImpl_Factory implements Factory<FirstStartManagerImpl> {
  private final Provider<KeyValueStorage> storageProvider;

  public FirstStartManagerImpl_Factory(Provider<KeyValueStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FirstStartManagerImpl get() {
    return new FirstStartManagerImpl(storageProvider.get());
  }

  public static Factory<FirstStartManagerImpl> create(Provider<KeyValueStorage> storageProvider) {
    return new FirstStartManagerImpl_Factory(storageProvider);
  }
}
