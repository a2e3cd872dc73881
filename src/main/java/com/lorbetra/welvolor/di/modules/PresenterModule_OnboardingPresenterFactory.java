/*
 * Adapts PresenterModule.onboardingPresenter to a Factory<OnboardingPresenter>. It holds the
 * module plus one Provider for each dependency. get() asks each provider for its value and passes
 * all eleven, with the module, to the static onboardingPresenter, which calls the module and
 * throws rather than return null. The static create and onboardingPresenter methods let callers
 * build the factory, or the presenter itself, without the constructor or the providers.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.aidprovider.AidProvider;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.db.LoadUserIdUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.onboarding.OnboardingPresenter;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PresenterModule_OnboardingPresenterFactory implements Factory<OnboardingPresenter> {
  private final PresenterModule module;

  /**
   * There is one provider for each dependency, listed in the same order as the module method's
   * parameters, which is also the order in which get() forwards them.
   */
  private final Provider<SuperRepository> superRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<LoadUserIdUseCase> loadUserIdUseCaseProvider;

  private final Provider<PayWall> payWallProvider;

  /**
   * Unlike the other fields, this one carries no Provider suffix, but it is still a Provider, and
   * get() calls it for the AidProvider itself.
   */
  private final Provider<AidProvider> aidProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public PresenterModule_OnboardingPresenterFactory(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<TokenProvider> tokenProviderProvider, Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<LoadUserIdUseCase> loadUserIdUseCaseProvider, Provider<PayWall> payWallProvider,
      Provider<AidProvider> aidProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.module = module;
    this.superRepositoryProvider = superRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.userManagerProvider = userManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.loadUserIdUseCaseProvider = loadUserIdUseCaseProvider;
    this.payWallProvider = payWallProvider;
    this.aidProvider = aidProvider;
    this.sendEventProvider = sendEventProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Calls every provider on each get(), left to right in field order. The module builds with
    // new, so each get() returns a distinct presenter; whether its dependencies are shared depends
    // on what their providers return.
    return onboardingPresenter(module, superRepositoryProvider.get(), remoteConfigProvider.get(), tokenProviderProvider.get(), userManagerProvider.get(), profileManagerProvider.get(), loadUserIdUseCaseProvider.get(), payWallProvider.get(), aidProvider.get(), sendEventProvider.get(), dayPartingStatusProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  /**
   * Same as calling the constructor, with the arguments in the same order.
   */
  public static PresenterModule_OnboardingPresenterFactory create(PresenterModule module,
      Provider<SuperRepository> superRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<TokenProvider> tokenProviderProvider, Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<LoadUserIdUseCase> loadUserIdUseCaseProvider, Provider<PayWall> payWallProvider,
      Provider<AidProvider> aidProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new PresenterModule_OnboardingPresenterFactory(module, superRepositoryProvider, remoteConfigProvider, tokenProviderProvider, userManagerProvider, profileManagerProvider, loadUserIdUseCaseProvider, payWallProvider, aidProvider, sendEventProvider, dayPartingStatusProvider, tracingOfTimeTrackerProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a presenter directly, with the same
   * null check that get() applies.
   */
  public static OnboardingPresenter onboardingPresenter(PresenterModule instance,
      SuperRepository superRepository, FirebaseRemoteConfig remoteConfig,
      TokenProvider tokenProvider, UserManager userManager, ProfileManager profileManager,
      LoadUserIdUseCase loadUserIdUseCase, PayWall payWall, AidProvider aidProvider,
      SendEvent sendEvent, DayPartingStatus dayPartingStatus,
      TracingOfTimeTracker tracingOfTimeTracker) {
    OnboardingPresenter presenter = instance.onboardingPresenter(superRepository, remoteConfig, tokenProvider, userManager, profileManager, loadUserIdUseCase, payWall, aidProvider, sendEvent, dayPartingStatus, tracingOfTimeTracker);
    // Throws if the module returned null, so a null presenter never reaches a caller.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
