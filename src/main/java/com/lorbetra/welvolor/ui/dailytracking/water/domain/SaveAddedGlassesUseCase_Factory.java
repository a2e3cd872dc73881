/*
 * Makes SaveAddedGlassesUseCase instances available to Dagger. Control runs from get() through the
 * DailyRoutineRepository provider to newInstance, so each request yields a new use case wrapping
 * whatever repository the provider returns at that moment.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class SaveAddedGlassesUseCase_Factory implements Factory<SaveAddedGlassesUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public SaveAddedGlassesUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  @Override
  public SaveAddedGlassesUseCase get() {
    return newInstance(dailyRoutineRepositoryProvider.get());
  }

  /**
   * Same result as the public constructor; either can be used to obtain the factory.
   */
  public static SaveAddedGlassesUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new SaveAddedGlassesUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  public static SaveAddedGlassesUseCase newInstance(
      DailyRoutineRepository dailyRoutineRepository) {
    return new SaveAddedGlassesUseCase(dailyRoutineRepository);
  }
}
