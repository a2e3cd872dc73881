/*
 * Dagger factory that builds AppActionsRepositoryImpl from a provider of AppActionsStorage.
 * Whether repositories share a storage depends on that provider, not on this class.
 */
package com.lorbetra.welvolor.core.appactions.data;

import dagger.internal.Factory;

import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;

import javax.inject.Provider;

public final class AppActionsRepositoryImpl_Factory implements Factory<AppActionsRepositoryImpl> {
  private final Provider<AppActionsStorage> appActionsStorageProvider;

  public AppActionsRepositoryImpl_Factory(Provider<AppActionsStorage> appActionsStorageProvider) {
    this.appActionsStorageProvider = appActionsStorageProvider;
  }

  @Override
  public AppActionsRepositoryImpl get() {
    // A storage is requested from the provider on every get(), and each call creates a new
    // repository.
    return newInstance(appActionsStorageProvider.get());
  }

  public static AppActionsRepositoryImpl_Factory create(
      Provider<AppActionsStorage> appActionsStorageProvider) {
    return new AppActionsRepositoryImpl_Factory(appActionsStorageProvider);
  }

  public static AppActionsRepositoryImpl newInstance(AppActionsStorage appActionsStorage) {
    return new AppActionsRepositoryImpl(appActionsStorage);
  }
}
