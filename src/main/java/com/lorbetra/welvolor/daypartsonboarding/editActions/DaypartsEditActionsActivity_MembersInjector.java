/*
 * Sets the presenter and sendEvent fields of a DaypartsEditActionsActivity from two providers,
 * with no navigator involved. The constructor or create keeps the providers, and injectMembers
 * takes one value from each and assigns it through the static inject methods.
 */
package com.lorbetra.welvolor.daypartsonboarding.editActions;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsEditActionsActivity_MembersInjector implements MembersInjector<DaypartsEditActionsActivity> {
  /**
   * Consulted once per injectMembers call, so injecting two activities gets two values unless the
   * binding behind this provider shares one.
   */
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

  /**
   * Writes the activity's field directly, so that field must be visible from this package rather
   * than private.
   */
  public static void injectPresenter(DaypartsEditActionsActivity instance,
      DaypartsEditActionsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(DaypartsEditActionsActivity instance,
      SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(DaypartsEditActionsActivity instance) {
    // The presenter is assigned before sendEvent; if the presenter provider throws, sendEvent
    // stays unset.
    injectPresenter(instance, presenterProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }
}
