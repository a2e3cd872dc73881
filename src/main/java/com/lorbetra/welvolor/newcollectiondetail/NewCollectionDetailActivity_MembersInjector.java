/*
 * Injects a NewCollectionDetailPresenter, a Navigator and a SendEvent into the matching fields of
 * a NewCollectionDetailActivity. The constructor or create stores the three providers, and
 * injectMembers asks each one for a value and routes it through a static setter that assigns the
 * field directly. Because these setters write the fields from another class, those activity fields
 * must stay non-private for this package to reach them.
 */
package com.lorbetra.welvolor.newcollectiondetail;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCollectionDetailActivity_MembersInjector
    implements MembersInjector<NewCollectionDetailActivity> {
  private final Provider<NewCollectionDetailPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  public NewCollectionDetailActivity_MembersInjector(
      Provider<NewCollectionDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<NewCollectionDetailActivity> create(
      Provider<NewCollectionDetailPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider) {
    return new NewCollectionDetailActivity_MembersInjector(
        presenterProvider, navigatorProvider, sendEventProvider);
  }

  @Override
  public void injectMembers(NewCollectionDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectPresenter(
      NewCollectionDetailActivity instance, NewCollectionDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(NewCollectionDetailActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(NewCollectionDetailActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
