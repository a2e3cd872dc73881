/*
 * Dagger factory for StoreTabNavigationDeepLinkActionUseCase, built from a
 * TabNavigationDeepLinksRepository. get pulls one repository from the held provider, and
 * newInstance passes it straight to the constructor, giving a fresh use case per call.
 */
package com.lorbetra.welvolor.deeplinks.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreTabNavigationDeepLinkActionUseCase_Factory implements Factory<StoreTabNavigationDeepLinkActionUseCase> {
  private final Provider<TabNavigationDeepLinksRepository> repositoryProvider;

  public StoreTabNavigationDeepLinkActionUseCase_Factory(
      Provider<TabNavigationDeepLinksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreTabNavigationDeepLinkActionUseCase get() {
    // When the repository is TabNavigationDeepLinksRepositoryImpl, a stored action reaches only
    // the collectors of that repository's storage flow.
    return newInstance(repositoryProvider.get());
  }

  public static StoreTabNavigationDeepLinkActionUseCase_Factory create(
      Provider<TabNavigationDeepLinksRepository> repositoryProvider) {
    return new StoreTabNavigationDeepLinkActionUseCase_Factory(repositoryProvider);
  }

  public static StoreTabNavigationDeepLinkActionUseCase newInstance(
      TabNavigationDeepLinksRepository repository) {
    return new StoreTabNavigationDeepLinkActionUseCase(repository);
  }
}
