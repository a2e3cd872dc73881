/*
 * Fills three fields of a DaypartsDetailActivity: its presenter, event sender and navigator. The
 * values come from providers stored at construction. injectMembers takes one value from each
 * provider and hands it to the matching static setter, which writes the field directly, so those
 * fields must be reachable from this package. The static setters can also be called alone to set a
 * single field.
 */
package com.lorbetra.welvolor.daypartsdetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsDetailActivity_MembersInjector implements MembersInjector<DaypartsDetailActivity> {
  private final Provider<DaypartsDetailContract.Presenter> presenterProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  public DaypartsDetailActivity_MembersInjector(
      Provider<DaypartsDetailContract.Presenter> presenterProvider,
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DaypartsDetailActivity> create(
      Provider<DaypartsDetailContract.Presenter> presenterProvider,
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider) {
    return new DaypartsDetailActivity_MembersInjector(presenterProvider, sendEventProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DaypartsDetailActivity instance) {
    // Fields are set in the order presenter, event sender, navigator. If a get call throws, the
    // sequence stops and the later fields stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(DaypartsDetailActivity instance,
      DaypartsDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(DaypartsDetailActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectNavigator(DaypartsDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
