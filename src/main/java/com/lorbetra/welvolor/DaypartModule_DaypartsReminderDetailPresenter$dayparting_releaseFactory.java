/*
 * Supplies the daypart reminder detail presenter with the same wiring as the detail presenter: a
 * DayActionsUseCase and a SendEvent are pulled from providers on each get and passed, with the
 * stored module, to the module's reminder presenter method.
 */
package com.lorbetra.welvolor;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory
    implements Factory<DaypartsReminderDetailContract.Presenter> {
  private final DaypartModule module;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  /**
   * Keeps the providers unresolved, so building the factory does not yet create a use case or an
   * event sender.
   */
  public DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.module = module;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public DaypartsReminderDetailContract.Presenter get() {
    // No result is cached, so two get calls mean two module calls, and both providers are resolved
    // twice.
    return daypartsReminderDetailPresenter$dayparting_release(
        module, dayActionsUseCaseProvider.get(), sendEventProvider.get());
  }

  public static DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory create(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    return new DaypartModule_DaypartsReminderDetailPresenter$dayparting_releaseFactory(
        module, dayActionsUseCaseProvider, sendEventProvider);
  }

  /**
   * Callable directly with ready instances; it only forwards to the module and then enforces a
   * non-null result, throwing otherwise.
   */
  public static DaypartsReminderDetailContract.Presenter
      daypartsReminderDetailPresenter$dayparting_release(
          DaypartModule instance, DayActionsUseCase dauc, SendEvent sendEvent) {
    DaypartsReminderDetailContract.Presenter presenter =
        instance.daypartsReminderDetailPresenter$dayparting_release(dauc, sendEvent);
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
