/*
 * Sets the three injectable fields of an UpgradeSubscriptionActivity from stored Dagger providers.
 * injectMembers fetches a SendEvent, a presenter and a Navigator in that order. Each value is
 * passed to its static inject method, which writes the activity field directly.
 */
package com.lorbetra.welvolor.settings.subscription;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeSubscriptionActivity_MembersInjector implements MembersInjector<UpgradeSubscriptionActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<UpgradeSubscriptionPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public UpgradeSubscriptionActivity_MembersInjector(
      Provider<SendEvent> sendEventProvider,
      Provider<UpgradeSubscriptionPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UpgradeSubscriptionActivity> create(
      Provider<SendEvent> sendEventProvider,
      Provider<UpgradeSubscriptionPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new UpgradeSubscriptionActivity_MembersInjector(sendEventProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(UpgradeSubscriptionActivity instance) {
    // Every call queries all three providers again. If a get() throws, the fields after it stay as
    // they were, so for example a presenter failure leaves the navigator unset.
    injectSendEvent(instance, sendEventProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(UpgradeSubscriptionActivity instance,
      SendEvent sendEvent) {
    // Direct assignment needs the activity field to be reachable from this package. A null value
    // is not rejected and is simply stored.
    instance.sendEvent = sendEvent;
  }

  public static void injectPresenter(UpgradeSubscriptionActivity instance,
      UpgradeSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(UpgradeSubscriptionActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
