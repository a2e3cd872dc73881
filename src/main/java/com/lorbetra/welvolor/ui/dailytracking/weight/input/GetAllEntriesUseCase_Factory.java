/*
 * Dagger factory that creates a new GetAllEntriesUseCase on each get call, supplying the
 * DailyRoutineRepository its provider returns at that moment.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.input;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class GetAllEntriesUseCase_Factory implements Factory<GetAllEntriesUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public GetAllEntriesUseCase_Factory(Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  public static GetAllEntriesUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new GetAllEntriesUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand, bypassing the provider.
   */
  public static GetAllEntriesUseCase newInstance(DailyRoutineRepository dailyRoutineRepository) {
    return new GetAllEntriesUseCase(dailyRoutineRepository);
  }

  @Override
  public GetAllEntriesUseCase get() {
    // The provider is queried on every call, so the use case gets whatever instance the provider's
    // binding returns then.
    return newInstance(dailyRoutineRepositoryProvider.get());
  }
}
