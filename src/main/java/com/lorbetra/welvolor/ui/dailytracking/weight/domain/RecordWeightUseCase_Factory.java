/*
 * Dagger factory for RecordWeightUseCase, which needs the daily routine repository and the profile
 * manager. Providers are stored at construction and resolved only when get runs.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class RecordWeightUseCase_Factory implements Factory<RecordWeightUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public RecordWeightUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public RecordWeightUseCase get() {
    // Both providers are resolved on each call, and a new use case is returned each time; any
    // sharing comes from the providers' scope.
    return newInstance(dailyRoutineRepositoryProvider.get(), profileManagerProvider.get());
  }

  public static RecordWeightUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new RecordWeightUseCase_Factory(dailyRoutineRepositoryProvider, profileManagerProvider);
  }

  /**
   * Builds the use case straight from already-resolved dependencies, in the same order the
   * constructor expects.
   */
  public static RecordWeightUseCase newInstance(DailyRoutineRepository dailyRoutineRepository,
      ProfileManager profileManager) {
    return new RecordWeightUseCase(dailyRoutineRepository, profileManager);
  }
}
