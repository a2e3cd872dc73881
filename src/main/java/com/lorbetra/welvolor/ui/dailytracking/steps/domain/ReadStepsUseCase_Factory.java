/*
 * Supplies ReadStepsUseCase instances for Dagger. The factory holds a provider of
 * DailyRoutineRepository, and on each get() it pulls a repository from that provider and passes it
 * to the use case constructor through newInstance.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class ReadStepsUseCase_Factory implements Factory<ReadStepsUseCase> {
  /**
   * Queried once per get() call, so whether use cases share one repository depends on the binding
   * behind this provider.
   */
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public ReadStepsUseCase_Factory(Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  public static ReadStepsUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new ReadStepsUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  public static ReadStepsUseCase newInstance(DailyRoutineRepository dailyRoutineRepository) {
    return new ReadStepsUseCase(dailyRoutineRepository);
  }

  @Override
  public ReadStepsUseCase get() {
    return newInstance(dailyRoutineRepositoryProvider.get());
  }
}
