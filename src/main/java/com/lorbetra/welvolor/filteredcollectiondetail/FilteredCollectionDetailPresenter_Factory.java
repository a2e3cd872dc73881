/*
 * Builds a FilteredCollectionDetailPresenter from three providers: the load use case, SendEvent
 * and LibraryBus. Each get call pulls one value from each provider and constructs a new presenter,
 * so callers that want one shared presenter must scope or cache it elsewhere.
 */
package com.lorbetra.welvolor.filteredcollectiondetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredCollectionDetailPresenter_Factory implements Factory<FilteredCollectionDetailPresenter> {
  private final Provider<LoadFilteredCollectionDetailsUserCase> useCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  public FilteredCollectionDetailPresenter_Factory(
      Provider<LoadFilteredCollectionDetailsUserCase> useCaseProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<LibraryBus> libraryBusProvider) {
    this.useCaseProvider = useCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.libraryBusProvider = libraryBusProvider;
  }

  /**
   * The providers are queried in constructor-argument order, use case first, so a failing provider
   * stops the later ones from being asked.
   */
  @Override
  public FilteredCollectionDetailPresenter get() {
    return new FilteredCollectionDetailPresenter(
        useCaseProvider.get(), sendEventProvider.get(), libraryBusProvider.get());
  }

  public static Factory<FilteredCollectionDetailPresenter> create(
      Provider<LoadFilteredCollectionDetailsUserCase> useCaseProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<LibraryBus> libraryBusProvider) {
    return new FilteredCollectionDetailPresenter_Factory(useCaseProvider, sendEventProvider, libraryBusProvider);
  }
}
