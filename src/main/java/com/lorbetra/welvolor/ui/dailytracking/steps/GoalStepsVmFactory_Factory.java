/*
 * Builds GoalStepsVmFactory instances for dependency injection. The three providers are held from
 * construction. Each get call reads the repository, app action use case and event sender providers
 * once, in that order, and hands the values to newInstance, which calls the injectable constructor
 * of GoalStepsVmFactory. Nothing is cached, so two get calls produce two separate factories.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalStepsVmFactory_Factory implements Factory<GoalStepsVmFactory> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  public GoalStepsVmFactory_Factory(Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
    this.sendAppActionUseCaseProvider = sendAppActionUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public GoalStepsVmFactory get() {
    // A provider that throws aborts the build, and the providers after it are not read.
    return newInstance(dailyRoutineRepositoryProvider.get(), sendAppActionUseCaseProvider.get(), sendEventProvider.get());
  }

  public static GoalStepsVmFactory_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    return new GoalStepsVmFactory_Factory(dailyRoutineRepositoryProvider, sendAppActionUseCaseProvider, sendEventProvider);
  }

  /**
   * Matches the argument order of the GoalStepsVmFactory constructor, so any change there must be
   * mirrored here.
   */
  public static GoalStepsVmFactory newInstance(DailyRoutineRepository dailyRoutineRepository,
      SendAppActionUseCase sendAppActionUseCase, SendEvent sendEvent) {
    return new GoalStepsVmFactory(dailyRoutineRepository, sendAppActionUseCase, sendEvent);
  }
}
