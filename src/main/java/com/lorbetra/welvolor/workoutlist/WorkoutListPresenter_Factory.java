/*
 * Assembles a WorkoutListPresenter from seven dependencies: pay wall, logout use case, event
 * sender, user manager, profile manager, app update manager and day-parting status, each reached
 * through its own provider. The constructor only stores the providers and all resolution happens
 * in get, so no dependency is touched until a presenter is actually requested.
 */
package com.lorbetra.welvolor.workoutlist;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.appupdater.AppUpdateManager;
import com.lorbetra.welvolor.logout.LogoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutListPresenter_Factory implements Factory<WorkoutListPresenter> {
  private final Provider<PayWall> payWallProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserProfileManager> profileManagerProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  /**
   * The parameter order mirrors the order in which get passes values to the WorkoutListPresenter
   * constructor.
   */
  public WorkoutListPresenter_Factory(Provider<PayWall> payWallProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEvent> sendEventProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserProfileManager> profileManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    this.payWallProvider = payWallProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.userManagerProvider = userManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
  }

  @Override
  public WorkoutListPresenter get() {
    // Every call creates a new presenter with no caching in this class, so any sharing of one
    // presenter between callers has to come from outside it.
    return new WorkoutListPresenter(payWallProvider.get(), logoutUseCaseProvider.get(), sendEventProvider.get(), userManagerProvider.get(), profileManagerProvider.get(), appUpdateManagerProvider.get(), dayPartingStatusProvider.get());
  }

  /**
   * Forwards to the constructor and exposes the result as a Factory.
   */
  public static Factory<WorkoutListPresenter> create(Provider<PayWall> payWallProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SendEvent> sendEventProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserProfileManager> profileManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider) {
    return new WorkoutListPresenter_Factory(payWallProvider, logoutUseCaseProvider, sendEventProvider, userManagerProvider, profileManagerProvider, appUpdateManagerProvider, dayPartingStatusProvider);
  }
}
