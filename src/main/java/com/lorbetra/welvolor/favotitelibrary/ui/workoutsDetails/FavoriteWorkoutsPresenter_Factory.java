/*
 * Creates FavoriteWorkoutsPresenter objects from three providers held since construction. Each get
 * call resolves the workouts use case, the event sender and the library bus, then passes them by
 * position to the presenter constructor in that order.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.favoriteslibrary.WorkoutsLibraryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteWorkoutsPresenter_Factory implements Factory<FavoriteWorkoutsPresenter> {
  private final Provider<WorkoutsLibraryUseCase> workoutsLibraryUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  public FavoriteWorkoutsPresenter_Factory(
      Provider<WorkoutsLibraryUseCase> workoutsLibraryUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<LibraryBus> libraryBusProvider) {
    this.workoutsLibraryUseCaseProvider = workoutsLibraryUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.libraryBusProvider = libraryBusProvider;
  }

  /**
   * Providers are queried in argument order on every call, so if an earlier one fails, the later
   * ones are never asked and no presenter is built.
   */
  @Override
  public FavoriteWorkoutsPresenter get() {
    return new FavoriteWorkoutsPresenter(workoutsLibraryUseCaseProvider.get(), sendEventProvider.get(), libraryBusProvider.get());
  }

  public static Factory<FavoriteWorkoutsPresenter> create(
      Provider<WorkoutsLibraryUseCase> workoutsLibraryUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<LibraryBus> libraryBusProvider) {
    return new FavoriteWorkoutsPresenter_Factory(workoutsLibraryUseCaseProvider, sendEventProvider, libraryBusProvider);
  }
}
