/*
 * Creates a LoadFilteredCollectionDetailsUserCase around a FilteredCollectionDetailRepository
 * taken from a single provider. The constructor and create are equivalent ways to obtain the
 * factory. Each get call builds a new use case with whatever repository the provider returns at
 * that moment.
 */
package com.lorbetra.welvolor.filteredcollectiondetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadFilteredCollectionDetailsUserCase_Factory
    implements Factory<LoadFilteredCollectionDetailsUserCase> {
  private final Provider<FilteredCollectionDetailRepository> filteredCollectionDetailRepositoryProvider;

  public LoadFilteredCollectionDetailsUserCase_Factory(
      Provider<FilteredCollectionDetailRepository> filteredCollectionDetailRepositoryProvider) {
    this.filteredCollectionDetailRepositoryProvider = filteredCollectionDetailRepositoryProvider;
  }

  /**
   * No null check is made on the repository before it is handed to the use case.
   */
  @Override
  public LoadFilteredCollectionDetailsUserCase get() {
    return new LoadFilteredCollectionDetailsUserCase(
        filteredCollectionDetailRepositoryProvider.get());
  }

  public static Factory<LoadFilteredCollectionDetailsUserCase> create(
      Provider<FilteredCollectionDetailRepository> filteredCollectionDetailRepositoryProvider) {
    return new LoadFilteredCollectionDetailsUserCase_Factory(filteredCollectionDetailRepositoryProvider);
  }
}
