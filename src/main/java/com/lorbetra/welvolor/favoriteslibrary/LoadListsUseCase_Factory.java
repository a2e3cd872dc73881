/*
 * Builds a LoadListsUseCase around a LibraryListsRepository: get() resolves the repository
 * provider and passes the result to newInstance, which calls the constructor. Each get() returns a
 * new use case, and the static create and newInstance let callers supply either a provider or a
 * ready repository.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadListsUseCase_Factory implements Factory<LoadListsUseCase> {
  private final Provider<LibraryListsRepository> libraryListsRepositoryProvider;

  public LoadListsUseCase_Factory(
      Provider<LibraryListsRepository> libraryListsRepositoryProvider) {
    this.libraryListsRepositoryProvider = libraryListsRepositoryProvider;
  }

  @Override
  public LoadListsUseCase get() {
    return newInstance(libraryListsRepositoryProvider.get());
  }

  public static LoadListsUseCase_Factory create(
      Provider<LibraryListsRepository> libraryListsRepositoryProvider) {
    return new LoadListsUseCase_Factory(libraryListsRepositoryProvider);
  }

  public static LoadListsUseCase newInstance(LibraryListsRepository libraryListsRepository) {
    return new LoadListsUseCase(libraryListsRepository);
  }
}
