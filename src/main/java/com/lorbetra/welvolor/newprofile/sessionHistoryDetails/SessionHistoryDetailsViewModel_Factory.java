/*
 * Creates SessionHistoryDetailsViewModel objects from three providers: the paywall, the profile
 * repository and the library bus. The constructor and the static create only store the providers.
 * Each get call pulls one value from each provider and builds a fresh view model with them, passed
 * in that order.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails;

import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionHistoryDetailsViewModel_Factory implements Factory<SessionHistoryDetailsViewModel> {
  private final Provider<PayWall> payWallProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  public SessionHistoryDetailsViewModel_Factory(Provider<PayWall> payWallProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LibraryBus> libraryBusProvider) {
    this.payWallProvider = payWallProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.libraryBusProvider = libraryBusProvider;
  }

  /**
   * Nothing is kept between calls. If a provider hands out a shared instance, several view models
   * will hold that same dependency.
   */
  @Override
  public SessionHistoryDetailsViewModel get() {
    return new SessionHistoryDetailsViewModel(payWallProvider.get(), profileRepositoryProvider.get(), libraryBusProvider.get());
  }

  public static Factory<SessionHistoryDetailsViewModel> create(Provider<PayWall> payWallProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LibraryBus> libraryBusProvider) {
    return new SessionHistoryDetailsViewModel_Factory(payWallProvider, profileRepositoryProvider, libraryBusProvider);
  }
}
