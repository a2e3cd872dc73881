/*
 * Builds SandwichPagePresenter instances for Dagger from eight dependencies. Each dependency is
 * held as a Provider, not a value, so nothing is resolved until get() is called. get() then pulls
 * one value from every provider and passes them to newInstance. newInstance calls the presenter's
 * constructor directly. The static create and newInstance methods let callers either wrap
 * providers or build a presenter from values they already have.
 */
package com.lorbetra.welvolor.sandwichpages.ui;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.sandwichpages.SandwichPageContentUseCase;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.challengedetail.bus.ChallengeUpdatesBus;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class SandwichPagePresenter_Factory implements Factory<SandwichPagePresenter> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<SandwichPageContentUseCase> useCaseProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<ChallengeUpdatesBus> challengeBusProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  /**
   * The constructor only stores the providers. No dependency is created here, so building the
   * factory is cheap and cannot fail on a missing binding.
   */
  public SandwichPagePresenter_Factory(Provider<SendEvent> sendEventProvider,
      Provider<SandwichPageContentUseCase> useCaseProvider, Provider<PayWall> payWallProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<LibraryBus> libraryBusProvider, Provider<ChallengeUpdatesBus> challengeBusProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.sendEventProvider = sendEventProvider;
    this.useCaseProvider = useCaseProvider;
    this.payWallProvider = payWallProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.challengeBusProvider = challengeBusProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public SandwichPagePresenter get() {
    // The providers are read left to right in constructor order, one get() each per call. Whether
    // two presenters share a dependency depends on how each provider scopes its value. A provider
    // that throws aborts the build before the constructor runs.
    return newInstance(sendEventProvider.get(), useCaseProvider.get(), payWallProvider.get(), profileManagerProvider.get(), userManagerProvider.get(), libraryBusProvider.get(), challengeBusProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  /**
   * This is equivalent to calling the constructor. It exists so callers can obtain the factory
   * through a static method alongside newInstance.
   */
  public static SandwichPagePresenter_Factory create(Provider<SendEvent> sendEventProvider,
      Provider<SandwichPageContentUseCase> useCaseProvider, Provider<PayWall> payWallProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<LibraryBus> libraryBusProvider, Provider<ChallengeUpdatesBus> challengeBusProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new SandwichPagePresenter_Factory(sendEventProvider, useCaseProvider, payWallProvider, profileManagerProvider, userManagerProvider, libraryBusProvider, challengeBusProvider, tracingOfTimeTrackerProvider);
  }

  /**
   * The argument order must match the SandwichPagePresenter constructor exactly. The values are
   * passed through unchanged, with no null checks here.
   */
  public static SandwichPagePresenter newInstance(SendEvent sendEvent,
      SandwichPageContentUseCase useCase, PayWall payWall, ProfileManager profileManager,
      UserManager userManager, LibraryBus libraryBus, ChallengeUpdatesBus challengeUpdatesBus,
      TracingOfTimeTracker tracingOfTimeTracker) {
    return new SandwichPagePresenter(sendEvent, useCase, payWall, profileManager, userManager, libraryBus, challengeUpdatesBus, tracingOfTimeTracker);
  }
}
