/*
 * Dagger factory that builds TabNavigationDeepLinksRepositoryImpl from a provided storage. create
 * only wraps the provider. get resolves it and hands the storage to newInstance, which always
 * constructs a new repository.
 */
package com.lorbetra.welvolor.deeplinks.data;

import dagger.internal.Factory;

import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksStorage;

import javax.inject.Provider;

public final class TabNavigationDeepLinksRepositoryImpl_Factory implements Factory<TabNavigationDeepLinksRepositoryImpl> {
  private final Provider<TabNavigationDeepLinksStorage> storageProvider;

  public TabNavigationDeepLinksRepositoryImpl_Factory(
      Provider<TabNavigationDeepLinksStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public TabNavigationDeepLinksRepositoryImpl get() {
    // The provider is asked afresh on each call, so whether two repositories share a storage
    // depends on what that provider returns.
    return newInstance(storageProvider.get());
  }

  public static TabNavigationDeepLinksRepositoryImpl_Factory create(
      Provider<TabNavigationDeepLinksStorage> storageProvider) {
    return new TabNavigationDeepLinksRepositoryImpl_Factory(storageProvider);
  }

  public static TabNavigationDeepLinksRepositoryImpl newInstance(
      TabNavigationDeepLinksStorage storage) {
    return new TabNavigationDeepLinksRepositoryImpl(storage);
  }
}
