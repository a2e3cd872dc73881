/*
 * Builds a new DaypartsTodayPresenter on every get call, feeding it fifteen collaborators that
 * cover day-part data, analytics, the paywall, logout, workout details, performance tracking, the
 * library bus and a profile tooltip check. The constructor and the static create method only
 * capture one Provider per collaborator, and nothing is fetched until get runs. Each get then asks
 * all fifteen providers once, in a fixed order, and passes the results positionally to the
 * presenter constructor. Whether two presenters share a collaborator instance depends on what each
 * provider returns, not on this class.
 */
package com.lorbetra.welvolor.workoutlist.dayparting;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.loadingtime.PerformanceTracker;
import com.lorbetra.welvolor.logout.LogoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.NewProfileToolTipCheck;
import com.lorbetra.welvolor.workoutdetail.LoadWorkoutDetailsUseCase;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, it is also a Provider and can be passed anywhere a Provider of
 * DaypartsTodayPresenter is wanted.
 */
public final class DaypartsTodayPresenter_Factory implements Factory<DaypartsTodayPresenter> {
  private final Provider<DayPartRepository> daypartRepositoryProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Unlike its siblings, this field has no Provider suffix in its name. It holds a Provider of
   * ResourceProvider, not a ResourceProvider, so call get on it to obtain one.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<LoadWorkoutDetailsUseCase> loadWorkoutDetailsUseCaseProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider;

  /**
   * Parameters are stored as given with no null checks; a null provider only surfaces as a
   * NullPointerException the first time get is called.
   */
  public DaypartsTodayPresenter_Factory(Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<PayWall> payWallProvider,
      Provider<Gson> gsonProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LoadWorkoutDetailsUseCase> loadWorkoutDetailsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider) {
    this.daypartRepositoryProvider = daypartRepositoryProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.gsonProvider = gsonProvider;
    this.resourceProvider = resourceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.loadWorkoutDetailsUseCaseProvider = loadWorkoutDetailsUseCaseProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.newProfileToolTipCheckProvider = newProfileToolTipCheckProvider;
  }

  @Override
  public DaypartsTodayPresenter get() {
    // The fifteen arguments are positional and must follow the DaypartsTodayPresenter
    // constructor's parameter order. Because all their types differ, a reordering would fail to
    // compile rather than swap values. Providers are called left to right; if one throws, the ones
    // before it have already run and no presenter is returned.
    return new DaypartsTodayPresenter(daypartRepositoryProvider.get(), dayActionsUseCaseProvider.get(), sendEventProvider.get(), payWallProvider.get(), gsonProvider.get(), resourceProvider.get(), featureFlagManagerProvider.get(), dayPartingStatusProvider.get(), logoutUseCaseProvider.get(), loadWorkoutDetailsUseCaseProvider.get(), reservoirManagerProvider.get(), performanceTrackerProvider.get(), googleFitManagerProvider.get(), libraryBusProvider.get(), newProfileToolTipCheckProvider.get());
  }

  /**
   * Works the same as the constructor but returns the Factory interface type, so callers depend
   * only on that type.
   */
  public static Factory<DaypartsTodayPresenter> create(
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<PayWall> payWallProvider,
      Provider<Gson> gsonProvider, Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LoadWorkoutDetailsUseCase> loadWorkoutDetailsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<NewProfileToolTipCheck> newProfileToolTipCheckProvider) {
    return new DaypartsTodayPresenter_Factory(daypartRepositoryProvider, dayActionsUseCaseProvider, sendEventProvider, payWallProvider, gsonProvider, resourceProvider, featureFlagManagerProvider, dayPartingStatusProvider, logoutUseCaseProvider, loadWorkoutDetailsUseCaseProvider, reservoirManagerProvider, performanceTrackerProvider, googleFitManagerProvider, libraryBusProvider, newProfileToolTipCheckProvider);
  }
}
