/*
 * Builds the daypart detail presenter by handing a DayActionsUseCase and a SendEvent, each taken
 * from its provider, to the module's presenter method. get resolves both providers and routes
 * through the static helper, which rejects a null result. The constructor and create only store
 * the module and providers and resolve nothing.
 */
package com.lorbetra.welvolor;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory
    implements Factory<DaypartsDetailContract.Presenter> {
  private final DaypartModule module;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  public DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.module = module;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public DaypartsDetailContract.Presenter get() {
    // Arguments are resolved in use case then event order on each call, so every get may produce a
    // new presenter unless the module hands back a shared one.
    return daypartsDetailPresenter$dayparting_release(
        module, dayActionsUseCaseProvider.get(), sendEventProvider.get());
  }

  public static DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory create(
      DaypartModule module,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    return new DaypartModule_DaypartsDetailPresenter$dayparting_releaseFactory(
        module, dayActionsUseCaseProvider, sendEventProvider);
  }

  public static DaypartsDetailContract.Presenter daypartsDetailPresenter$dayparting_release(
      DaypartModule instance, DayActionsUseCase dauc, SendEvent sendEvent) {
    DaypartsDetailContract.Presenter presenter =
        instance.daypartsDetailPresenter$dayparting_release(dauc, sendEvent);
    // A null presenter from the module stops here with an exception instead of being returned.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
