/*
 * Injects a SendEvent, a SubscriptionManagementPresenter and a Navigator into a
 * SubscriptionManagementActivity. The Providers are stored at construction. injectMembers pulls
 * one value from each and passes it to static setters that assign the activity's fields directly,
 * so calling it again replaces all three fields with fresh Provider results.
 */
package com.lorbetra.welvolor.subscriptionManagement;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionManagementActivity_MembersInjector implements MembersInjector<SubscriptionManagementActivity> {
  private final Provider<SendEvent> sendEventProvider;

  /**
   * If this is SubscriptionManagementPresenter_Factory used directly, each injectMembers call
   * builds a new presenter, because that factory's get always constructs one.
   */
  private final Provider<SubscriptionManagementPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public SubscriptionManagementActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<SubscriptionManagementPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SubscriptionManagementActivity> create(
      Provider<SendEvent> sendEventProvider,
      Provider<SubscriptionManagementPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new SubscriptionManagementActivity_MembersInjector(sendEventProvider, presenterProvider, navigatorProvider);
  }

  /**
   * The order is sendEvent, presenter, navigator. A Provider that throws leaves the fields after
   * it unassigned.
   */
  @Override
  public void injectMembers(SubscriptionManagementActivity instance) {
    injectSendEvent(instance, sendEventProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(SubscriptionManagementActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectPresenter(SubscriptionManagementActivity instance,
      SubscriptionManagementPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Overwrites the activity's navigator field with the given value, which may differ from what
   * injectMembers would supply.
   */
  public static void injectNavigator(SubscriptionManagementActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
