/*
 * Builds NewProfileViewModel instances from five providers: the profile manager, the profile
 * repository, the event sender, the day-parting status and the default shared preferences. The
 * constructor or create stores the providers once. Every get call reads each provider in turn and
 * passes the values by position into the view model's constructor.
 */
package com.lorbetra.welvolor.newprofile;

import android.content.SharedPreferences;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProfileViewModel_Factory implements Factory<NewProfileViewModel> {
  private final Provider<UserProfileManager> profileManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  public NewProfileViewModel_Factory(Provider<UserProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
  }

  /**
   * Always runs the constructor, so every call returns a new view model and nothing is cached
   * here. Any sharing comes from the providers themselves. The argument order must match the view
   * model constructor's parameter order.
   */
  @Override
  public NewProfileViewModel get() {
    return new NewProfileViewModel(profileManagerProvider.get(), profileRepositoryProvider.get(), sendEventProvider.get(), dayPartingStatusProvider.get(), defaultSharedPreferencesProvider.get());
  }

  /**
   * Takes the same parameters as the constructor and returns the result typed as Factory, so
   * callers depend only on that interface.
   */
  public static Factory<NewProfileViewModel> create(
      Provider<UserProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    return new NewProfileViewModel_Factory(profileManagerProvider, profileRepositoryProvider, sendEventProvider, dayPartingStatusProvider, defaultSharedPreferencesProvider);
  }
}
