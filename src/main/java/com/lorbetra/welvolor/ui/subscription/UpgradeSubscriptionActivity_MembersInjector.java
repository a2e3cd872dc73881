/*
 * Fills the sendEvent, presenter and navigator fields of an UpgradeSubscriptionActivity that
 * already exists, under Dagger's MembersInjector contract. injectMembers takes one value from each
 * held provider and hands it to a static setter per field. The static setters can also be called
 * directly with ready values. They assign the fields directly, so those fields must stay visible
 * from this package.
 */
package com.lorbetra.welvolor.ui.subscription;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeSubscriptionActivity_MembersInjector implements MembersInjector<UpgradeSubscriptionActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<UpgradeSubscriptionPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public UpgradeSubscriptionActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<UpgradeSubscriptionPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UpgradeSubscriptionActivity> create(
      Provider<SendEvent> sendEventProvider, Provider<UpgradeSubscriptionPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new UpgradeSubscriptionActivity_MembersInjector(sendEventProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(UpgradeSubscriptionActivity instance) {
    // Each call fetches values from the providers again, so injecting the same activity twice can
    // replace its presenter or navigator with other instances, depending on provider scope.
    injectSendEvent(instance, sendEventProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(UpgradeSubscriptionActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectPresenter(UpgradeSubscriptionActivity instance,
      UpgradeSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(UpgradeSubscriptionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
