/*
 * Produces DailyRoutineRepository instances for dependency injection from five providers: the
 * fitness manager, profile manager, user repository, a Gson instance and key-value storage. The
 * constructor and create only store the providers. get then calls each provider and passes the
 * five values to newInstance, which invokes the repository constructor. No built repository is
 * kept here, so each get call returns a new one.
 */
package com.lorbetra.welvolor.ui.dailytracking;

import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyRoutineRepository_Factory implements Factory<DailyRoutineRepository> {
  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<KeyValueStorage> storageProvider;

  public DailyRoutineRepository_Factory(Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<KeyValueStorage> storageProvider) {
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DailyRoutineRepository get() {
    // Values are pulled in constructor order: fitness, profile, user, Gson, storage. Changing the
    // repository constructor's signature means changing this call, create and newInstance
    // together.
    return newInstance(googleFitManagerProvider.get(), profileManagerProvider.get(), userRepositoryProvider.get(), gsonProvider.get(), storageProvider.get());
  }

  public static DailyRoutineRepository_Factory create(
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<KeyValueStorage> storageProvider) {
    return new DailyRoutineRepository_Factory(googleFitManagerProvider, profileManagerProvider, userRepositoryProvider, gsonProvider, storageProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a repository without going through
   * providers.
   */
  public static DailyRoutineRepository newInstance(GoogleFitManager googleFitManager,
      ProfileManager profileManager, UserRepository userRepository, Gson gson,
      KeyValueStorage storage) {
    return new DailyRoutineRepository(googleFitManager, profileManager, userRepository, gson, storage);
  }
}
