/*
 * Dagger factory for ObserveTabNavigationDeepLinksFlowUseCase. create wraps a repository provider.
 * get resolves that provider and passes the repository to newInstance, which always calls the
 * constructor, so every get yields a new use case.
 */
package com.lorbetra.welvolor.deeplinks.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTabNavigationDeepLinksFlowUseCase_Factory implements Factory<ObserveTabNavigationDeepLinksFlowUseCase> {
  private final Provider<TabNavigationDeepLinksRepository> repositoryProvider;

  public ObserveTabNavigationDeepLinksFlowUseCase_Factory(
      Provider<TabNavigationDeepLinksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveTabNavigationDeepLinksFlowUseCase get() {
    // The repository comes from the provider at each call. Two use cases share a repository only
    // if the provider returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveTabNavigationDeepLinksFlowUseCase_Factory create(
      Provider<TabNavigationDeepLinksRepository> repositoryProvider) {
    return new ObserveTabNavigationDeepLinksFlowUseCase_Factory(repositoryProvider);
  }

  public static ObserveTabNavigationDeepLinksFlowUseCase newInstance(
      TabNavigationDeepLinksRepository repository) {
    return new ObserveTabNavigationDeepLinksFlowUseCase(repository);
  }
}
