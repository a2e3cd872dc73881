/*
 * Supplies Dagger with GetSavedGlassesUseCase instances, each built around a
 * DailyRoutineRepository taken from the stored provider.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class GetSavedGlassesUseCase_Factory implements Factory<GetSavedGlassesUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public GetSavedGlassesUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  @Override
  public GetSavedGlassesUseCase get() {
    // The repository is resolved here, so a failure in the provider shows up at this call rather
    // than when the factory is created.
    return newInstance(dailyRoutineRepositoryProvider.get());
  }

  public static GetSavedGlassesUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new GetSavedGlassesUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case directly, without a provider.
   */
  public static GetSavedGlassesUseCase newInstance(
      DailyRoutineRepository dailyRoutineRepository) {
    return new GetSavedGlassesUseCase(dailyRoutineRepository);
  }
}
