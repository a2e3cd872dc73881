/*
 * Builds a new DaypartsQuizDetailPresenter on each get call from five collaborators: a
 * DayPartRepository, a DayActionsUseCase, a SendEvent, a DayPartingStatus and an
 * ExperimentsRepository. The constructor or create captures the providers once. Each get pulls one
 * value from every provider at call time rather than at construction, so the factory can be built
 * before those dependencies are ready.
 */
package com.lorbetra.welvolor.workoutlist.dayparting;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaypartsQuizDetailPresenter_Factory implements Factory<DaypartsQuizDetailPresenter> {
  /**
   * There are no null checks: a null provider is kept and only fails with a NullPointerException
   * when get runs.
   */
  private final Provider<DayPartRepository> daypartRepositoryProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public DaypartsQuizDetailPresenter_Factory(
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.daypartRepositoryProvider = daypartRepositoryProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  @Override
  public DaypartsQuizDetailPresenter get() {
    // Providers are queried left to right in constructor parameter order, and all five must return
    // before the presenter is created; if one throws, no presenter is built.
    return new DaypartsQuizDetailPresenter(daypartRepositoryProvider.get(), dayActionsUseCaseProvider.get(), sendEventProvider.get(), dayPartingStatusProvider.get(), experimentsRepositoryProvider.get());
  }

  public static Factory<DaypartsQuizDetailPresenter> create(
      Provider<DayPartRepository> daypartRepositoryProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider, Provider<SendEvent> sendEventProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new DaypartsQuizDetailPresenter_Factory(daypartRepositoryProvider, dayActionsUseCaseProvider, sendEventProvider, dayPartingStatusProvider, experimentsRepositoryProvider);
  }
}
