/*
 * Constructs a GoodlifeExplorePresenter from eleven dependencies, each held behind its own
 * provider. The constructor and create both just store the providers, and nothing is resolved
 * until get. That method asks each provider once and passes the results straight to the
 * presenter's constructor in a fixed positional order. Every get call therefore produces a
 * separate presenter, while any sharing of the underlying dependencies depends entirely on how
 * each provider is bound.
 */
package com.lorbetra.welvolor.goodlifeExploreTab;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.logout.LogoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.workoutlist.ShowNewTodayBannerUserCase;
import com.lorbetra.welvolor.workoutlist.WorkoutListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodlifeExplorePresenter_Factory implements Factory<GoodlifeExplorePresenter> {
  /**
   * Fields mirror the presenter constructor's parameters one to one and in the same order. Adding
   * a dependency means adding a field, a constructor parameter, a create parameter and an argument
   * in get, all at the same position.
   */
  private final Provider<WorkoutListRepository> workoutListRepositoryProvider;

  private final Provider<ShowNewTodayBannerUserCase> newTodayBannerUserCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<UserProfileManager> profileManagerProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<FeatureFlagManager> featureflagManagerProvider;

  /**
   * Parameter names such as featureflagManagerProvider stand as they are. Only position, not name,
   * ties each provider to a presenter argument.
   */
  public GoodlifeExplorePresenter_Factory(
      Provider<WorkoutListRepository> workoutListRepositoryProvider,
      Provider<ShowNewTodayBannerUserCase> newTodayBannerUserCaseProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<UserProfileManager> profileManagerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<FeatureFlagManager> featureflagManagerProvider) {
    this.workoutListRepositoryProvider = workoutListRepositoryProvider;
    this.newTodayBannerUserCaseProvider = newTodayBannerUserCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.featureflagManagerProvider = featureflagManagerProvider;
  }

  /**
   * Providers are queried left to right, workout list repository first and feature flag manager
   * last. If any get throws, the presenter is not built and the dependencies already fetched are
   * simply dropped.
   */
  @Override
  public GoodlifeExplorePresenter get() {
    // Arguments are positional, so their order here must match the presenter constructor's
    // parameter order.
    return new GoodlifeExplorePresenter(
        workoutListRepositoryProvider.get(),
        newTodayBannerUserCaseProvider.get(),
        sendEventProvider.get(),
        payWallProvider.get(),
        logoutUseCaseProvider.get(),
        userManagerProvider.get(),
        appUpdateManagerProvider.get(),
        profileManagerProvider.get(),
        libraryBusProvider.get(),
        googleFitManagerProvider.get(),
        featureflagManagerProvider.get());
  }

  /**
   * Takes the same eleven providers in the same order as the constructor and returns a new factory
   * on each call. It does no validation, so a null provider only fails later, with a
   * NullPointerException when get dereferences it.
   */
  public static Factory<GoodlifeExplorePresenter> create(
      Provider<WorkoutListRepository> workoutListRepositoryProvider,
      Provider<ShowNewTodayBannerUserCase> newTodayBannerUserCaseProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<UserProfileManager> profileManagerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<FeatureFlagManager> featureflagManagerProvider) {
    return new GoodlifeExplorePresenter_Factory(workoutListRepositoryProvider, newTodayBannerUserCaseProvider, sendEventProvider, payWallProvider, logoutUseCaseProvider, userManagerProvider, appUpdateManagerProvider, profileManagerProvider, libraryBusProvider, googleFitManagerProvider, featureflagManagerProvider);
  }
}
