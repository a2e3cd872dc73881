/*
 * Builds AccountSettingsVmFactory from three providers. On every call, get asks each provider for
 * its dependency and makes a new factory through newInstance, so this class keeps no factory
 * instance of its own. create is the static entry point for callers that hold providers, and
 * newInstance is the one for callers that already hold the plain dependencies.
 */
package com.lorbetra.welvolor.settings.account;

import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsVmFactory_Factory implements Factory<AccountSettingsVmFactory> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  public AccountSettingsVmFactory_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
  }

  @Override
  public AccountSettingsVmFactory get() {
    // Providers are read in constructor-parameter order: profile manager, then user repository,
    // then tracker.
    return newInstance(profileManagerProvider.get(), userRepositoryProvider.get(), tracingOfTimeTrackerProvider.get());
  }

  public static AccountSettingsVmFactory_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
    return new AccountSettingsVmFactory_Factory(profileManagerProvider, userRepositoryProvider, tracingOfTimeTrackerProvider);
  }

  public static AccountSettingsVmFactory newInstance(
      ProfileManager profileManager, UserRepository userRepository, TracingOfTimeTracker tracingOfTimeTracker) {
    return new AccountSettingsVmFactory(profileManager, userRepository, tracingOfTimeTracker);
  }
}
