/*
 * Creates ReadWaterUseCase instances for Dagger, pulling a DailyRoutineRepository from the
 * injected provider whenever one is requested.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class ReadWaterUseCase_Factory implements Factory<ReadWaterUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public ReadWaterUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  @Override
  public ReadWaterUseCase get() {
    // Builds a fresh use case on every call; this class caches nothing, so any reuse of instances
    // has to come from outside it.
    return newInstance(dailyRoutineRepositoryProvider.get());
  }

  public static ReadWaterUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    // Static entry point with the same result as calling the constructor.
    return new ReadWaterUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  public static ReadWaterUseCase newInstance(DailyRoutineRepository dailyRoutineRepository) {
    return new ReadWaterUseCase(dailyRoutineRepository);
  }
}
