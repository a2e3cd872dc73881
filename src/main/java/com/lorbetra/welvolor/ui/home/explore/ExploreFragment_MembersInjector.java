/*
 * Fills an ExploreFragment's presenter, navigator and event-sender fields from three providers
 * held at construction. injectMembers resolves each provider once per call, in presenter,
 * navigator, event-sender order, and hands each value to a static setter that can also be called
 * on its own.
 */
package com.lorbetra.welvolor.ui.home.explore;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExplorePresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SendEvent> sendEventProvider;

  /**
   * Providers are only stored here, not resolved, so no dependency is created until injectMembers
   * runs.
   */
  public ExploreFragment_MembersInjector(Provider<ExplorePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<ExploreFragment> create(Provider<ExplorePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider) {
    return new ExploreFragment_MembersInjector(presenterProvider, navigatorProvider, sendEventProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must be visible from this package.
   */
  public static void injectPresenter(ExploreFragment instance, ExplorePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(ExploreFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Like the other setters, this overwrites any value already in the field without checking it.
   */
  public static void injectSendEvent(ExploreFragment instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
