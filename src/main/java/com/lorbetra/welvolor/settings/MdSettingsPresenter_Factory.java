/*
 * Builds MdSettingsPresenter objects for Dagger from thirteen stored providers. The constructor
 * and the static create method do nothing but store the providers, so no dependency is resolved at
 * setup time. Each get() call asks every provider for a value and passes the results, in a fixed
 * order, to the presenter's constructor. The order of arguments in get() must therefore line up
 * with the presenter constructor's parameters. Adding or removing a dependency means changing the
 * fields, both parameter lists and the call in get() together.
 */
package com.lorbetra.welvolor.settings;

import android.content.SharedPreferences;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.iap.BillingRepository;
import com.lorbetra.welvolor.logout.LogoutUseCase;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager;
import com.lorbetra.welvolor.user.ChangeUserUseCase;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MdSettingsPresenter_Factory implements Factory<MdSettingsPresenter> {
  /**
   * There is one provider per presenter constructor argument, listed in that constructor's
   * parameter order. None is read until get() runs.
   */
  private final Provider<UserProfileManager> profileManagerProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ChangeUserUseCase> changeUserUseCaseProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  private final Provider<FacebookTracker> facebookTrackerProvider;

  /**
   * Only assigns the fields; no provider's get() is called here. A provider therefore only has to
   * be able to produce its value by the time the first presenter is requested.
   */
  public MdSettingsPresenter_Factory(
      Provider<UserProfileManager> profileManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider,
      Provider<Gson> gsonProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ChangeUserUseCase> changeUserUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<FacebookTracker> facebookTrackerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.prefsProvider = prefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.gsonProvider = gsonProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.changeUserUseCaseProvider = changeUserUseCaseProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
    this.facebookTrackerProvider = facebookTrackerProvider;
  }

  @Override
  public MdSettingsPresenter get() {
    // The new keyword builds a separate presenter on every call to get(). Java evaluates the
    // arguments left to right, so the profile manager provider is asked first and the Facebook
    // tracker provider last. If any get() throws, no presenter is built, and the providers earlier
    // in the list have already been called.
    return new MdSettingsPresenter(profileManagerProvider.get(), dayPartingStatusProvider.get(), prefsProvider.get(), userRepositoryProvider.get(), userManagerProvider.get(), sendEventProvider.get(), payWallProvider.get(), gsonProvider.get(), billingRepositoryProvider.get(), logoutUseCaseProvider.get(), changeUserUseCaseProvider.get(), reservoirManagerProvider.get(), facebookTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. It returns the factory
   * typed only as Factory, so callers see nothing but get().
   */
  public static Factory<MdSettingsPresenter> create(
      Provider<UserProfileManager> profileManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider,
      Provider<Gson> gsonProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ChangeUserUseCase> changeUserUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<FacebookTracker> facebookTrackerProvider) {
    return new MdSettingsPresenter_Factory(profileManagerProvider, dayPartingStatusProvider, prefsProvider, userRepositoryProvider, userManagerProvider, sendEventProvider, payWallProvider, gsonProvider, billingRepositoryProvider, logoutUseCaseProvider, changeUserUseCaseProvider, reservoirManagerProvider, facebookTrackerProvider);
  }
}
