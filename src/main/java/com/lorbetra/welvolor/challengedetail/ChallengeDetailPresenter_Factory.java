/*
 * Creates a ChallengeDetailPresenter from five providers: repository, event sender, performance
 * tracker, library bus and challenge-updates bus. Every get() call builds a new presenter and asks
 * each provider again, so this class caches no presenter. The static create method and the public
 * constructor take the same providers in the same order and give equivalent factories.
 */
package com.lorbetra.welvolor.challengedetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.challengedetail.bus.ChallengeUpdatesBus;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.loadingtime.PerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeDetailPresenter_Factory
    implements Factory<ChallengeDetailPresenter> {
  /**
   * The five providers are read inside get() in the order they are declared here, which matches
   * the parameter order of the presenter's constructor.
   */
  private final Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<ChallengeUpdatesBus> challengeBusProvider;

  public ChallengeDetailPresenter_Factory(
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<ChallengeUpdatesBus> challengeBusProvider) {
    this.challengeDetailRepositoryProvider = challengeDetailRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.challengeBusProvider = challengeBusProvider;
  }

  @Override
  public ChallengeDetailPresenter get() {
    // Java evaluates the arguments left to right, so if one provider throws, no presenter is built
    // and the providers after it are never called.
    return new ChallengeDetailPresenter(challengeDetailRepositoryProvider.get(), sendEventProvider.get(), performanceTrackerProvider.get(), libraryBusProvider.get(), challengeBusProvider.get());
  }

  public static Factory<ChallengeDetailPresenter> create(
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<ChallengeUpdatesBus> challengeBusProvider) {
    return new ChallengeDetailPresenter_Factory(challengeDetailRepositoryProvider, sendEventProvider, performanceTrackerProvider, libraryBusProvider, challengeBusProvider);
  }
}
