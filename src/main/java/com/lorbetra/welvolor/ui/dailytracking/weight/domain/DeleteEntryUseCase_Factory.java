/*
 * Dagger factory for DeleteEntryUseCase. create wraps a DailyRoutineRepository provider, get
 * resolves the provider and builds a use case, and newInstance builds one directly from a
 * repository already in hand.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class DeleteEntryUseCase_Factory implements Factory<DeleteEntryUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public DeleteEntryUseCase_Factory(Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  @Override
  public DeleteEntryUseCase get() {
    // The provider is asked on every get, so whether each use case shares one repository depends
    // on how that provider is scoped.
    return newInstance(dailyRoutineRepositoryProvider.get());
  }

  public static DeleteEntryUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new DeleteEntryUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  public static DeleteEntryUseCase newInstance(DailyRoutineRepository dailyRoutineRepository) {
    return new DeleteEntryUseCase(dailyRoutineRepository);
  }
}
