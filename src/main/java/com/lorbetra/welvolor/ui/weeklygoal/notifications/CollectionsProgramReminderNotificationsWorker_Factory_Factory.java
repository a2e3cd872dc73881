/*
 * Builds the reminder-worker Factory for the collections program from a profile manager, a profile
 * repository and a user manager. get() pulls one value from each provider and passes them to
 * newInstance, which calls the Factory constructor. create only wraps the three providers. Nothing
 * is cached here, so each get() makes a fresh Factory.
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
public final class CollectionsProgramReminderNotificationsWorker_Factory_Factory implements Factory<CollectionsProgramReminderNotificationsWorker.Factory> {
  // Provider fields are final and set once in the constructor; they are read again on every get().
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public CollectionsProgramReminderNotificationsWorker_Factory_Factory(
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CollectionsProgramReminderNotificationsWorker.Factory get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: profile
    // manager, profile repository, then user manager.
    return newInstance(profileManagerProvider.get(), profileRepositoryProvider.get(), userManagerProvider.get());
  }

  public static CollectionsProgramReminderNotificationsWorker_Factory_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new CollectionsProgramReminderNotificationsWorker_Factory_Factory(profileManagerProvider, profileRepositoryProvider, userManagerProvider);
  }

  // Takes ready objects rather than providers, so the Factory can be built without this wrapper.
  public static CollectionsProgramReminderNotificationsWorker.Factory newInstance(
      ProfileManager profileManager, ProfileRepository profileRepository,
      UserManager userManager) {
    return new CollectionsProgramReminderNotificationsWorker.Factory(profileManager, profileRepository, userManager);
  }
}
