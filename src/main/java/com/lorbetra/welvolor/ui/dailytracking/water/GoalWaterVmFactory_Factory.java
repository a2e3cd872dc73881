/*
 * Dagger factory for GoalWaterVmFactory. It keeps one provider per constructor dependency, and on
 * get() it draws one value from each and builds a new GoalWaterVmFactory through newInstance. The
 * static create builds this factory from providers, and the static newInstance builds the product
 * from ready values.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository;

import javax.inject.Provider;

public final class GoalWaterVmFactory_Factory implements Factory<GoalWaterVmFactory> {
  private final Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider;

  private final Provider<SendAppActionUseCase> sendAppActionUseCaseProvider;

  /**
   * Named like the service, this field still holds a Provider of ResourceProvider, not a
   * ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SendEvent> sendEventProvider;

  public GoalWaterVmFactory_Factory(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SendEvent> sendEventProvider) {
    this.dailyRoutineRepositoryProvider = dailyRoutineRepositoryProvider;
    this.sendAppActionUseCaseProvider = sendAppActionUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static GoalWaterVmFactory_Factory create(
      Provider<DailyRoutineRepository> dailyRoutineRepositoryProvider,
      Provider<SendAppActionUseCase> sendAppActionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SendEvent> sendEventProvider) {
    return new GoalWaterVmFactory_Factory(dailyRoutineRepositoryProvider, sendAppActionUseCaseProvider, resourceProvider, sendEventProvider);
  }

  public static GoalWaterVmFactory newInstance(DailyRoutineRepository dailyRoutineRepository,
      SendAppActionUseCase sendAppActionUseCase, ResourceProvider resourceProvider,
      SendEvent sendEvent) {
    // Argument order must match the GoalWaterVmFactory constructor: repository, app-action use
    // case, resource provider, event sender.
    return new GoalWaterVmFactory(dailyRoutineRepository, sendAppActionUseCase, resourceProvider, sendEvent);
  }

  @Override
  public GoalWaterVmFactory get() {
    // Each call asks all four providers, so every GoalWaterVmFactory built here gets whatever
    // instances those bindings supply at that moment.
    return newInstance(dailyRoutineRepositoryProvider.get(), sendAppActionUseCaseProvider.get(), resourceProvider.get(), sendEventProvider.get());
  }
}
