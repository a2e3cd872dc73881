/*
 * Injects two fields into an AdviceHealthFragment, its SendEvent and its Navigator. create stores
 * one provider for each, and injectMembers asks each provider for a value and assigns it through
 * the static inject methods, SendEvent first and Navigator second. Each static method writes the
 * field directly, so those fields must be visible within this package.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviceHealthFragment_MembersInjector implements MembersInjector<AdviceHealthFragment> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  public AdviceHealthFragment_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AdviceHealthFragment> create(
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider) {
    return new AdviceHealthFragment_MembersInjector(sendEventProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AdviceHealthFragment instance) {
    // Each call asks both providers again, so injecting the same fragment twice replaces both
    // fields with whatever the providers return then.
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(AdviceHealthFragment instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectNavigator(AdviceHealthFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
