/*
 * Constructs the day-part notifications use case for the dependency graph, wiring in a scheduler
 * and the day-actions use case taken from their providers.
 */
package com.lorbetra.welvolor;

import com.lorbetra.welvolor.notifications.DaypartsNotificationsScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaypartNotificationsUseCase_Factory implements Factory<DaypartNotificationsUseCase> {
  private final Provider<DaypartsNotificationsScheduler> schedulerProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  public DaypartNotificationsUseCase_Factory(
      Provider<DaypartsNotificationsScheduler> schedulerProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider
      ) {
    this.schedulerProvider = schedulerProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
  }

  @Override
  public DaypartNotificationsUseCase get() {
    // A new instance is made on each call, and the providers are read in constructor order,
    // scheduler first. Unlike the module-backed factories, there is no null check on the result.
    return new DaypartNotificationsUseCase(
        schedulerProvider.get(),
        dayActionsUseCaseProvider.get());
  }

  public static Factory<DaypartNotificationsUseCase> create(
      Provider<DaypartsNotificationsScheduler> schedulerProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider) {
    return new DaypartNotificationsUseCase_Factory(schedulerProvider, dayActionsUseCaseProvider);
  }
}
