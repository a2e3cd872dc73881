/*
 * Creates GenericLibraryUseCase around a LibraryListsRepository: get() resolves the repository
 * provider and hands the result to newInstance, which calls the constructor. No instance is kept,
 * so each get() builds a new use case, while whether the repository is shared depends on how its
 * provider is scoped.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericLibraryUseCase_Factory implements Factory<GenericLibraryUseCase> {
  private final Provider<LibraryListsRepository> libraryListsRepositoryProvider;

  public GenericLibraryUseCase_Factory(
      Provider<LibraryListsRepository> libraryListsRepositoryProvider) {
    this.libraryListsRepositoryProvider = libraryListsRepositoryProvider;
  }

  @Override
  public GenericLibraryUseCase get() {
    return newInstance(libraryListsRepositoryProvider.get());
  }

  public static GenericLibraryUseCase_Factory create(
      Provider<LibraryListsRepository> libraryListsRepositoryProvider) {
    return new GenericLibraryUseCase_Factory(libraryListsRepositoryProvider);
  }

  public static GenericLibraryUseCase newInstance(
      LibraryListsRepository libraryListsRepository) {
    return new GenericLibraryUseCase(libraryListsRepository);
  }
}
