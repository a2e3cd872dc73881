/*
 * Dagger members injector that fills DaypartsEditActionsActivity's presenter and event-sender
 * fields from two providers. injectMembers takes one value from each provider and passes it to the
 * static setters, which write the activity's fields directly.
 */
package com.lorbetra.welvolor.daypartsdetail.editActions;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsEditActionsActivity_MembersInjector implements MembersInjector<DaypartsEditActionsActivity> {
  private final Provider<DaypartsEditActionsContract.Presenter> presenterProvider;

  private final Provider<SendEvent> sendEventProvider;

  public DaypartsEditActionsActivity_MembersInjector(
      Provider<DaypartsEditActionsContract.Presenter> presenterProvider,
      Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<DaypartsEditActionsActivity> create(
      Provider<DaypartsEditActionsContract.Presenter> presenterProvider,
      Provider<SendEvent> sendEventProvider) {
    return new DaypartsEditActionsActivity_MembersInjector(presenterProvider, sendEventProvider);
  }

  @Override
  public void injectMembers(DaypartsEditActionsActivity instance) {
    // Each injectMembers call runs get() on both providers, presenter first, so what the activity
    // receives depends on how those providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectPresenter(DaypartsEditActionsActivity instance,
      DaypartsEditActionsContract.Presenter presenter) {
    // This is a direct field write, so the field must be visible to this class; a null argument is
    // stored as it is.
    instance.presenter = presenter;
  }

  public static void injectSendEvent(DaypartsEditActionsActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
