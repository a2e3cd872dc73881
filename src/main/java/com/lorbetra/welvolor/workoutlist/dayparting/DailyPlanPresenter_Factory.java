/*
 * Builds a new DailyPlanPresenter on every get call by pulling a DayActionsUseCase and a SendEvent
 * from the two stored providers and passing them to the presenter constructor. A Dagger Factory is
 * also a Provider, so this object can be handed to DailyPlanActivity_MembersInjector as its
 * presenterProvider.
 */
package com.lorbetra.welvolor.workoutlist.dayparting;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyPlanPresenter_Factory implements Factory<DailyPlanPresenter> {
  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  public DailyPlanPresenter_Factory(Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public DailyPlanPresenter get() {
    // Arguments are positional, so this order must follow the presenter constructor's parameters.
    return new DailyPlanPresenter(dayActionsUseCaseProvider.get(), sendEventProvider.get());
  }

  public static Factory<DailyPlanPresenter> create(
      Provider<DayActionsUseCase> dayActionsUseCaseProvider, Provider<SendEvent> sendEventProvider) {
    return new DailyPlanPresenter_Factory(dayActionsUseCaseProvider, sendEventProvider);
  }
}
