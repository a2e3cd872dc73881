/*
 * Dagger factory that builds a TrackDailyDataUseCase from a single DailyRoutineRepository
 * provider. get() resolves the provider and constructs a new use case on every call. create wraps
 * a provider in a factory, and newInstance takes an already built repository.
 */
package com.lorbetra.welvolor.ui.home.today.domain;

import dagger.internal.Factory;

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class TrackDailyDataUseCase_Factory implements Factory<TrackDailyDataUseCase> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  public TrackDailyDataUseCase_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
  }

  @Override
  public TrackDailyDataUseCase get() {
    // The provider is resolved on each call, so its own scoping decides whether the repository
    // instance is shared.
    return newInstance(dailyRoutineRepositoryProvider.get());
  }

  public static TrackDailyDataUseCase_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider) {
    return new TrackDailyDataUseCase_Factory(dailyRoutineRepositoryProvider);
  }

  public static TrackDailyDataUseCase newInstance(DailyRoutineRepository dailyRoutineRepository) {
    return new TrackDailyDataUseCase(dailyRoutineRepository);
  }
}
