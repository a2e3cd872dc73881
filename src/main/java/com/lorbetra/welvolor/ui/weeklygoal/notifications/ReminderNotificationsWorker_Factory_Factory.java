/*
 * Builds ReminderNotificationsWorker.Factory from a profile manager, a profile repository and a
 * user manager, the same three values the collections-program variant takes. create wraps the
 * providers. get() asks each provider once, in declaration order, and hands the results to
 * newInstance, which always constructs a new Factory, so this class shares nothing between get()
 * calls.
 */
package com.lorbetra.welvolor.ui.weeklygoal.notifications;

import dagger.internal.Factory;

import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderNotificationsWorker_Factory_Factory implements Factory<ReminderNotificationsWorker.Factory> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public ReminderNotificationsWorker_Factory_Factory(
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ReminderNotificationsWorker.Factory get() {
    // Each call reads all three providers again; whether they return the same objects depends on
    // the providers themselves.
    return newInstance(profileManagerProvider.get(), profileRepositoryProvider.get(), userManagerProvider.get());
  }

  public static ReminderNotificationsWorker_Factory_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new ReminderNotificationsWorker_Factory_Factory(profileManagerProvider, profileRepositoryProvider, userManagerProvider);
  }

  // Takes ready objects and no providers, so it can be used without this wrapper.
  public static ReminderNotificationsWorker.Factory newInstance(ProfileManager profileManager,
      ProfileRepository profileRepository, UserManager userManager) {
    return new ReminderNotificationsWorker.Factory(profileManager, profileRepository, userManager);
  }
}
