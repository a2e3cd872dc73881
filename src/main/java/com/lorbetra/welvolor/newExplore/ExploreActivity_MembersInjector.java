/*
 * Fills the Navigator, SendEvent and ExplorePresenter fields of an ExploreActivity through
 * Dagger's MembersInjector contract. The constructor or create captures the three providers once,
 * and injectMembers later pulls one value from each and hands it to a static setter that writes
 * straight into the activity's field. The static setters can also be called on their own to set a
 * single field.
 */
package com.lorbetra.welvolor.newExplore;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreActivity_MembersInjector implements MembersInjector<ExploreActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<ExplorePresenter> presenterProvider;

  public ExploreActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<ExplorePresenter> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<ExplorePresenter> presenterProvider) {
    return new ExploreActivity_MembersInjector(
        navigatorProvider, sendEventProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectNavigator(ExploreActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSendEvent(ExploreActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectPresenter(ExploreActivity instance, ExplorePresenter presenter) {
    instance.presenter = presenter;
  }
}
