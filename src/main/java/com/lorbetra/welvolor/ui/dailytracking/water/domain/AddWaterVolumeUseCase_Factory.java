/*
 * Builds AddWaterVolumeUseCase objects for Dagger from a provider of DailyRoutineRepository. The
 * factory keeps only the provider, so the repository is looked up on each get() call rather than
 * at construction, and every call returns a new use case.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class AddWaterVolumeUseCase_Factory implements Factory<AddWaterVolumeUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public AddWaterVolumeUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  @Override
  public AddWaterVolumeUseCase get() {
    // Whether successive use cases share one repository depends on how the provider is bound.
    return newInstance(dailyRoutineRepositoryProvider.get());
  }

  public static AddWaterVolumeUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new AddWaterVolumeUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  public static AddWaterVolumeUseCase newInstance(DailyRoutineRepository dailyRoutineRepository) {
    return new AddWaterVolumeUseCase(dailyRoutineRepository);
  }
}
