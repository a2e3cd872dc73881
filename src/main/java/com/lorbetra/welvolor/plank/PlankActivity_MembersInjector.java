/*
 * Fills the presenter and sendEvent fields of a PlankActivity that already exists, taking one
 * value from each provider per injectMembers call.
 */
package com.lorbetra.welvolor.plank;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlankActivity_MembersInjector implements MembersInjector<PlankActivity> {
  private final Provider<PlankPresenter> presenterProvider;

  private final Provider<SendEvent> sendEventProvider;

  public PlankActivity_MembersInjector(Provider<PlankPresenter> presenterProvider, Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public void injectMembers(PlankActivity instance) {
    // The presenter is set before sendEvent. Each call asks both providers again, so whether
    // instances are shared depends on how those providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static MembersInjector<PlankActivity> create(Provider<PlankPresenter> presenterProvider, Provider<SendEvent> sendEventProvider) {
    return new PlankActivity_MembersInjector(presenterProvider, sendEventProvider);
  }

  /**
   * Static, so other code can set the field directly from a value it already holds. The value is
   * written with no null check.
   */
  public static void injectPresenter(PlankActivity instance, PlankPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(PlankActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
