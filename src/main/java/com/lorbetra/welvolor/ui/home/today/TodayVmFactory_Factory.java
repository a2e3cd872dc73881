/*
 * Produces TodayVmFactory instances for dependency injection from twenty-one providers supplied at
 * construction. The static create wraps those providers in a new factory. get then asks every
 * provider for a value, in constructor order, and hands the results to newInstance, which calls
 * the TodayVmFactory constructor. Nothing is cached here: each get call queries all providers
 * again and builds a new TodayVmFactory. Whether the dependencies inside are shared therefore
 * depends only on what each provider returns.
 */
package com.lorbetra.welvolor.ui.home.today;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.core.appactions.domain.ObserveAppActionsFlowUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.deeplinks.domain.ObserveTabNavigationDeepLinksFlowUseCase;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase;
import com.lorbetra.welvolor.ui.home.today.domain.TrackDailyDataUseCase;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayVmFactory_Factory implements Factory<TodayVmFactory> {
  /**
   * The provider fields mirror the TodayVmFactory constructor parameters one for one. The time
   * tracker provider sits after the storage provider to match that constructor's order.
   */
  private final Provider<DayPartRepository> daypartRepositoryProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<TodayUseCase> todayUseCaseProvider;

  private final Provider<TrackDailyDataUseCase> trackDailyDataUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  private final Provider<ObserveTabNavigationDeepLinksFlowUseCase> observeTabNavigationDeepLinksFlowUseCaseProvider;

  private final Provider<ObserveAppActionsFlowUseCase> observeAppActionsFlowUseCaseProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * This field holds a Provider of ResourceProvider, not the resource provider itself, and is read
   * through get like the other twenty fields.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is fetched until get runs.
   * A null provider is accepted here and would fail only inside get.
   */
  public TodayVmFactory_Factory(Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<TodayUseCase> todayUseCaseProvider,
      Provider<TrackDailyDataUseCase> trackDailyDataUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<PayWall> payWallProvider,
      Provider<Gson> gsonProvider, Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<KeyValueStorage> storageProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<ObserveTabNavigationDeepLinksFlowUseCase> observeTabNavigationDeepLinksFlowUseCaseProvider,
      Provider<ObserveAppActionsFlowUseCase> observeAppActionsFlowUseCaseProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.daypartRepositoryProvider = daypartRepositoryProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.todayUseCaseProvider = todayUseCaseProvider;
    this.trackDailyDataUseCaseProvider = trackDailyDataUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.gsonProvider = gsonProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.storageProvider = storageProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    this.observeTabNavigationDeepLinksFlowUseCaseProvider = observeTabNavigationDeepLinksFlowUseCaseProvider;
    this.observeAppActionsFlowUseCaseProvider = observeAppActionsFlowUseCaseProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Calls every provider exactly once per invocation, from left to right in argument order, so
   * providers are queried in constructor order. If any provider throws, the build stops at that
   * point and no TodayVmFactory is returned.
   */
  @Override
  public TodayVmFactory get() {
    // Argument position decides which constructor parameter each value fills. This list, the
    // parameters of newInstance and the TodayVmFactory constructor must therefore keep the same
    // order. For example, the seventeenth value, from the time tracker provider, must land on the
    // seventeenth parameter, which is the TodayVmFactory tracker parameter.
    return newInstance(daypartRepositoryProvider.get(), dayActionsUseCaseProvider.get(), todayUseCaseProvider.get(), trackDailyDataUseCaseProvider.get(), sendEventProvider.get(), payWallProvider.get(), gsonProvider.get(), dayPartingStatusProvider.get(), logoutUseCaseProvider.get(), googleFitManagerProvider.get(), libraryBusProvider.get(), profileRepositoryProvider.get(), userManagerProvider.get(), userRepositoryProvider.get(), profileManagerProvider.get(), storageProvider.get(), tracingOfTimeTrackerProvider.get(), observeTabNavigationDeepLinksFlowUseCaseProvider.get(), observeAppActionsFlowUseCaseProvider.get(), appUpdateManagerProvider.get(), resourceProvider.get());
  }

  /**
   * Static entry point for wiring code. It only wraps the given providers in a new factory, so
   * calling it twice yields two independent factories that share the same providers.
   */
  public static TodayVmFactory_Factory create(
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<TodayUseCase> todayUseCaseProvider,
      Provider<TrackDailyDataUseCase> trackDailyDataUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<PayWall> payWallProvider,
      Provider<Gson> gsonProvider, Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<KeyValueStorage> storageProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<ObserveTabNavigationDeepLinksFlowUseCase> observeTabNavigationDeepLinksFlowUseCaseProvider,
      Provider<ObserveAppActionsFlowUseCase> observeAppActionsFlowUseCaseProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    // The argument order matches the constructor above, which in turn matches the field
    // declaration order, with storage before the time tracker.
    return new TodayVmFactory_Factory(daypartRepositoryProvider, dayActionsUseCaseProvider, todayUseCaseProvider, trackDailyDataUseCaseProvider, sendEventProvider, payWallProvider, gsonProvider, dayPartingStatusProvider, logoutUseCaseProvider, googleFitManagerProvider, libraryBusProvider, profileRepositoryProvider, userManagerProvider, userRepositoryProvider, profileManagerProvider, storageProvider, tracingOfTimeTrackerProvider, observeTabNavigationDeepLinksFlowUseCaseProvider, observeAppActionsFlowUseCaseProvider, appUpdateManagerProvider, resourceProvider);
  }

  /**
   * Builds a TodayVmFactory from ready values without touching any provider. Callers that already
   * hold every dependency can use it directly, and get routes through it so construction happens
   * in one place.
   */
  public static TodayVmFactory newInstance(DayPartRepository daypartRepository,
      DayActionsUseCase dayActionsUseCase, TodayUseCase todayUseCase,
      TrackDailyDataUseCase trackDailyDataUseCase, SendEvent sendEvent, PayWall payWall, Gson gson,
      DayPartingStatus dayPartingStatus, LogoutUseCase logoutUseCase,
      GoogleFitManager googleFitManager, LibraryBus libraryBus,
      ProfileRepository profileRepository, UserManager userManager, UserRepository userRepository,
      ProfileManager profileManager, KeyValueStorage storage,
      TracingOfTimeTracker tracingOfTimeTracker,
      ObserveTabNavigationDeepLinksFlowUseCase observeTabNavigationDeepLinksFlowUseCase,
      ObserveAppActionsFlowUseCase observeAppActionsFlowUseCase, AppUpdateManager appUpdateManager,
      ResourceProvider resourceProvider) {
    // Passes the arguments straight through in the same order. The TodayVmFactory constructor only
    // assigns them to fields, so null arguments are stored as given on this path.
    return new TodayVmFactory(daypartRepository, dayActionsUseCase, todayUseCase, trackDailyDataUseCase, sendEvent, payWall, gson, dayPartingStatus, logoutUseCase, googleFitManager, libraryBus, profileRepository, userManager, userRepository, profileManager, storage, tracingOfTimeTracker, observeTabNavigationDeepLinksFlowUseCase, observeAppActionsFlowUseCase, appUpdateManager, resourceProvider);
  }
}
