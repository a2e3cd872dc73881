/*
 * Builds a ChallengeDetailPresenter from seven dependencies. get() asks each provider for its
 * value in constructor-argument order and passes the results to newInstance, which calls the
 * constructor. A new presenter is made on every get(), since this class caches nothing. create
 * mirrors the constructor so the factory can be built from providers alone.
 */
package com.lorbetra.welvolor.ui.challengedetail;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeDetailPresenter_Factory implements Factory<ChallengeDetailPresenter> {
  // All seven fields hold providers rather than values, so each get() fetches every dependency
  // afresh according to that provider's own scope.
  private final Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider;

  private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<ChallengeUpdatesBus> challengeBusProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  public ChallengeDetailPresenter_Factory(
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<LibraryBus> libraryBusProvider,
      Provider<ChallengeUpdatesBus> challengeBusProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.challengeDetailRepositoryProvider = challengeDetailRepositoryProvider;
    this.sendAppActionUseCaseProvider = sendAppActionUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.challengeBusProvider = challengeBusProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public ChallengeDetailPresenter get() {
    // One get() makes seven provider calls, left to right. If, say, the fourth throws, the last
    // three are never asked and no presenter is built.
    return newInstance(challengeDetailRepositoryProvider.get(), sendAppActionUseCaseProvider.get(), sendEventProvider.get(), libraryBusProvider.get(), challengeBusProvider.get(), profileManagerProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  public static ChallengeDetailPresenter_Factory create(
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<LibraryBus> libraryBusProvider,
      Provider<ChallengeUpdatesBus> challengeBusProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new ChallengeDetailPresenter_Factory(challengeDetailRepositoryProvider, sendAppActionUseCaseProvider, sendEventProvider, libraryBusProvider, challengeBusProvider, profileManagerProvider, tracingOfTimeTrackerProvider);
  }

  // Builds a presenter directly from values already in hand, without touching any provider.
  public static ChallengeDetailPresenter newInstance(
      ChallengeDetailRepository challengeDetailRepository,
      SendAppActionUseCase sendAppActionUseCase, SendEvent sendEvent, LibraryBus libraryBus,
      ChallengeUpdatesBus challengeBus, ProfileManager profileManager,
      TracingOfTimeTracker tracingOfTimeTracker) {
    return new ChallengeDetailPresenter(challengeDetailRepository, sendAppActionUseCase, sendEvent, libraryBus, challengeBus, profileManager, tracingOfTimeTracker);
  }
}
