/*
 * Produces RemoveWaterVolumeUseCase objects for Dagger; get() asks the stored
 * DailyRoutineRepository provider for a repository and hands it to newInstance, which calls the
 * use case constructor.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class RemoveWaterVolumeUseCase_Factory implements Factory<RemoveWaterVolumeUseCase> {
  /**
   * Held instead of a repository so the lookup waits until a use case is actually built.
   */
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public RemoveWaterVolumeUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  @Override
  public RemoveWaterVolumeUseCase get() {
    return newInstance(dailyRoutineRepositoryProvider.get());
  }

  public static RemoveWaterVolumeUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new RemoveWaterVolumeUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  public static RemoveWaterVolumeUseCase newInstance(
      DailyRoutineRepository dailyRoutineRepository) {
    // The only place here that depends on the use case constructor's signature.
    return new RemoveWaterVolumeUseCase(dailyRoutineRepository);
  }
}
