/*
 * Builds a ProfileViewModel from eight dependencies: user and profile managers, a profile
 * repository, an event sender, day-parting status, default shared preferences, resources and a
 * time tracker. The constructor only stores providers; get resolves all eight on each call and
 * hands them to newInstance, which passes them to the view-model constructor in the same order.
 */
package com.lorbetra.welvolor.ui.home.profile;

import dagger.internal.Factory;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each provider field maps to exactly one ProfileViewModel constructor parameter.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  /**
   * All eight provider types differ, so a misordered argument fails to compile instead of silently
   * swapping values.
   */
  public ProfileViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    // Only references are stored; no provider is resolved during construction, so dependency
    // creation waits for get.
    this.userManagerProvider = userManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // No value is cached, so every call creates a new view model, with dependencies shared or new
    // depending on their providers.
    return newInstance(userManagerProvider.get(), profileManagerProvider.get(), profileRepositoryProvider.get(), sendEventProvider.get(), dayPartingStatusProvider.get(), defaultSharedPreferencesProvider.get(), resourcesProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the concrete factory type.
   */
  public static ProfileViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Resources> resourcesProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new ProfileViewModel_Factory(userManagerProvider, profileManagerProvider, profileRepositoryProvider, sendEventProvider, dayPartingStatusProvider, defaultSharedPreferencesProvider, resourcesProvider, tracingOfTimeTrackerProvider);
  }

  /**
   * Lets callers that already hold all eight values build the view model without providers;
   * arguments must follow the constructor's order.
   */
  public static ProfileViewModel newInstance(UserManager userManager,
      ProfileManager profileManager, ProfileRepository profileRepository, SendEvent sendEvent,
      DayPartingStatus dayPartingStatus, SharedPreferences defaultSharedPreferences,
      Resources resources, TracingOfTimeTracker tracingOfTimeTracker) {
    return new ProfileViewModel(userManager, profileManager, profileRepository, sendEvent, dayPartingStatus, defaultSharedPreferences, resources, tracingOfTimeTracker);
  }
}
