/*
 * A Dagger factory that builds a SearchQueryUseCase from a provided SearchRepository, resolving
 * the repository only when get() is called.
 */
package com.lorbetra.welvolor.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchQueryUseCase_Factory implements Factory<SearchQueryUseCase> {
  private final Provider<SearchRepository> repositoryProvider;

  public SearchQueryUseCase_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call reads the repository provider once and constructs a new use case around that
   * repository.
   */
  @Override
  public SearchQueryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchQueryUseCase_Factory create(Provider<SearchRepository> repositoryProvider) {
    return new SearchQueryUseCase_Factory(repositoryProvider);
  }

  public static SearchQueryUseCase newInstance(SearchRepository repository) {
    return new SearchQueryUseCase(repository);
  }
}
