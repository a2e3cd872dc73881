/*
 * Builds SplashScreenPresenter instances from eighteen dependencies. The constructor or create
 * stores one provider per dependency. get asks every provider for a value and passes the results
 * to newInstance, which calls the presenter constructor with them in the same positional order.
 * newInstance can also be called directly with ready objects, bypassing the providers.
 */
package com.lorbetra.welvolor.splashscreen;

import dagger.internal.Factory;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.LogoutUseCase;
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinkMainManager;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.user.ChangeUserUseCase;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.UserCore;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;

import javax.inject.Provider;

/**
 * Implements Factory, which extends Provider, so this object can stand wherever a Provider of
 * SplashScreenPresenter is expected and build one through get.
 */
public final class SplashScreenPresenter_Factory implements Factory<SplashScreenPresenter> {
  /**
   * The provider fields are final and assigned once in the constructor. Their declaration order
   * matches the argument order used in create, newInstance and get, which keeps the positional
   * wiring easy to follow when a dependency is added or removed.
   */
  private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider;

  private final Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<DeepLinkMainManager> deepLinkMainManagerProvider;

  /**
   * Holds a Provider of NetworkDetailsProvider, so the field and the injected type share one name;
   * newInstance's parameter of the same name is the unwrapped object, not a Provider.
   */
  private final Provider<NetworkDetailsProvider> networkDetailsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<UserCore> userCoreProvider;

  private final Provider<ChangeUserUseCase> changeUserUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<PlaybacksRepository> playbacksRepositoryProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  /**
   * Typed as the concrete StartupRepositoryImpl rather than the StartupRepository interface, so
   * the presenter is tied to that implementation here, and swapping in another implementation
   * would need this type changed too.
   */
  private final Provider<StartupRepositoryImpl> startupRepositoryProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  private final Provider<FacebookTracker> facebookTrackerProvider;

  /**
   * Only stores the providers, so no dependency is created until get is called, and this factory
   * can be built before the dependencies themselves are ready.
   */
  public SplashScreenPresenter_Factory(Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
      Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider,
      Provider<PayWall> payWallProvider, Provider<DeepLinkMainManager> deepLinkMainManagerProvider,
      Provider<NetworkDetailsProvider> networkDetailsProvider,
      Provider<UserManager> userManagerProvider, Provider<BillingRepository> billingRepositoryProvider,
      Provider<SendEvent> sendEventProvider, Provider<UserCore> userCoreProvider,
      Provider<ChangeUserUseCase> changeUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<PlaybacksRepository> playbacksRepositoryProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<StartupRepositoryImpl> startupRepositoryProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<FacebookTracker> facebookTrackerProvider) {
    this.loadUserLoginStatusProvider = loadUserLoginStatusProvider;
    this.loadUserExperimentsUseCaseProvider = loadUserExperimentsUseCaseProvider;
    this.payWallProvider = payWallProvider;
    this.deepLinkMainManagerProvider = deepLinkMainManagerProvider;
    this.networkDetailsProvider = networkDetailsProvider;
    this.userManagerProvider = userManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.userCoreProvider = userCoreProvider;
    this.changeUserUseCaseProvider = changeUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.playbacksRepositoryProvider = playbacksRepositoryProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
    this.startupRepositoryProvider = startupRepositoryProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    this.facebookTrackerProvider = facebookTrackerProvider;
  }

  /**
   * A static shortcut for the constructor, taking the same eighteen providers in the same order.
   * Because every provider type is distinct, passing two of them in swapped positions fails to
   * compile rather than wiring the wrong dependency.
   */
  public static SplashScreenPresenter_Factory create(
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
      Provider<LoadUserExperimentsUseCase> loadUserExperimentsUseCaseProvider,
      Provider<PayWall> payWallProvider, Provider<DeepLinkMainManager> deepLinkMainManagerProvider,
      Provider<NetworkDetailsProvider> networkDetailsProvider,
      Provider<UserManager> userManagerProvider, Provider<BillingRepository> billingRepositoryProvider,
      Provider<SendEvent> sendEventProvider, Provider<UserCore> userCoreProvider,
      Provider<ChangeUserUseCase> changeUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<PlaybacksRepository> playbacksRepositoryProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<StartupRepositoryImpl> startupRepositoryProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<FacebookTracker> facebookTrackerProvider) {
    return new SplashScreenPresenter_Factory(loadUserLoginStatusProvider, loadUserExperimentsUseCaseProvider, payWallProvider, deepLinkMainManagerProvider, networkDetailsProvider, userManagerProvider, billingRepositoryProvider, sendEventProvider, userCoreProvider, changeUserUseCaseProvider, logoutUseCaseProvider, dayPartingStatusProvider, appUpdateManagerProvider, playbacksRepositoryProvider, reservoirManagerProvider, startupRepositoryProvider, tracingOfTimeTrackerProvider, facebookTrackerProvider);
  }

  /**
   * Forwards its arguments unchanged to the SplashScreenPresenter constructor, so this parameter
   * order must track that constructor's signature. There are no null checks, so a null argument
   * reaches the presenter as it is.
   */
  public static SplashScreenPresenter newInstance(LoadUserLoginStatusUseCase loadUserLoginStatus,
      LoadUserExperimentsUseCase loadUserExperimentsUseCase, PayWall payWall,
      DeepLinkMainManager deepLinkMainManager, NetworkDetailsProvider networkDetailsProvider,
      UserManager userManager, BillingRepository billingRepository, SendEvent sendEvent,
      UserCore userCore, ChangeUserUseCase changeUserUseCase, LogoutUseCase logoutUseCase,
      DayPartingStatus dayPartingStatus, AppUpdateManager appUpdateManager,
      PlaybacksRepository playbacksRepository, ReservoirManager reservoirManager,
      StartupRepositoryImpl startupRepository, TracingOfTimeTracker tracingOfTimeTracker,
      FacebookTracker facebookTracker) {
    return new SplashScreenPresenter(loadUserLoginStatus, loadUserExperimentsUseCase, payWall, deepLinkMainManager, networkDetailsProvider, userManager, billingRepository, sendEvent, userCore, changeUserUseCase, logoutUseCase, dayPartingStatus, appUpdateManager, playbacksRepository, reservoirManager, startupRepository, tracingOfTimeTracker, facebookTracker);
  }

  @Override
  public SplashScreenPresenter get() {
    // Every call invokes get on all eighteen providers and builds a new presenter. For example,
    // two calls yield two distinct presenters that may still hold the same UserManager, if that
    // provider returns one shared instance.
    return newInstance(loadUserLoginStatusProvider.get(), loadUserExperimentsUseCaseProvider.get(), payWallProvider.get(), deepLinkMainManagerProvider.get(), networkDetailsProvider.get(), userManagerProvider.get(), billingRepositoryProvider.get(), sendEventProvider.get(), userCoreProvider.get(), changeUserUseCaseProvider.get(), logoutUseCaseProvider.get(), dayPartingStatusProvider.get(), appUpdateManagerProvider.get(), playbacksRepositoryProvider.get(), reservoirManagerProvider.get(), startupRepositoryProvider.get(), tracingOfTimeTrackerProvider.get(), facebookTrackerProvider.get());
  }
}
