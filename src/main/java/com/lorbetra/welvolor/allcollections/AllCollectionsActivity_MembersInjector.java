/*
 * Fills three fields of an AllCollectionsActivity from Dagger providers. The injector holds one
 * provider per field, and injectMembers pulls a value from each and passes it to the matching
 * static setter. The static setters can also be called directly with a value that is already in
 * hand, without going through any provider.
 */
package com.lorbetra.welvolor.allcollections;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCollectionsActivity_MembersInjector implements MembersInjector<AllCollectionsActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<AllCollectionsPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public AllCollectionsActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<AllCollectionsPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AllCollectionsActivity> create(
      Provider<SendEvent> sendEventProvider, Provider<AllCollectionsPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new AllCollectionsActivity_MembersInjector(sendEventProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AllCollectionsActivity instance) {
    // Each provider's get() is called once per injectMembers call, in the order event sender,
    // presenter, navigator. Whether the activity receives a new object or a shared one depends on
    // how each provider is bound.
    injectSendEvent(instance, sendEventProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(AllCollectionsActivity instance, SendEvent sendEvent) {
    // The setters assign the field directly with no null check, so the field must be visible from
    // this package.
    instance.sendEvent = sendEvent;
  }

  public static void injectPresenter(AllCollectionsActivity instance, AllCollectionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(AllCollectionsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
