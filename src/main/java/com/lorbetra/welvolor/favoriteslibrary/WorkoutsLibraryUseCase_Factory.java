/*
 * Builds a WorkoutsLibraryUseCase around a LibraryListsRepository. get() asks the provider for the
 * repository at call time and passes it to newInstance, which runs the constructor, so each call
 * yields a fresh use case; newInstance can also be called directly by code that already holds a
 * repository.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutsLibraryUseCase_Factory implements Factory<WorkoutsLibraryUseCase> {
  private final Provider<LibraryListsRepository> libraryListsRepositoryProvider;

  public WorkoutsLibraryUseCase_Factory(
      Provider<LibraryListsRepository> libraryListsRepositoryProvider) {
    this.libraryListsRepositoryProvider = libraryListsRepositoryProvider;
  }

  @Override
  public WorkoutsLibraryUseCase get() {
    return newInstance(libraryListsRepositoryProvider.get());
  }

  public static WorkoutsLibraryUseCase_Factory create(
      Provider<LibraryListsRepository> libraryListsRepositoryProvider) {
    return new WorkoutsLibraryUseCase_Factory(libraryListsRepositoryProvider);
  }

  public static WorkoutsLibraryUseCase newInstance(
      LibraryListsRepository libraryListsRepository) {
    return new WorkoutsLibraryUseCase(libraryListsRepository);
  }
}
