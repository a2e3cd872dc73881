/*
 * Dagger factory for GetInitialWeightDataUseCase, which needs the daily routine repository, the
 * user repository and the profile manager. The factory holds one provider per dependency in final
 * fields and resolves them only inside get, so creating the factory builds no dependencies. create
 * and the constructor take the providers in the same order that newInstance passes the resolved
 * objects to the use case constructor.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

public final class GetInitialWeightDataUseCase_Factory implements Factory<GetInitialWeightDataUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public GetInitialWeightDataUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public GetInitialWeightDataUseCase get() {
    // Each get resolves all three providers and returns a new use case; the factory itself caches
    // nothing.
    return newInstance(dailyRoutineRepositoryProvider.get(), userRepositoryProvider.get(), profileManagerProvider.get());
  }

  public static GetInitialWeightDataUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new GetInitialWeightDataUseCase_Factory(dailyRoutineRepositoryProvider, userRepositoryProvider, profileManagerProvider);
  }

  /**
   * Skips the providers, for callers that already hold all three dependencies.
   */
  public static GetInitialWeightDataUseCase newInstance(
      DailyRoutineRepository dailyRoutineRepository, UserRepository userRepository,
      ProfileManager profileManager) {
    return new GetInitialWeightDataUseCase(dailyRoutineRepository, userRepository, profileManager);
  }
}
