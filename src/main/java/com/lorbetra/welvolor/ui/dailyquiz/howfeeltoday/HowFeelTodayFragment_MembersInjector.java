/*
 * Gives a HowFeelTodayFragment its SendEvent and Navigator fields. create keeps one provider per
 * field; injectMembers fetches a value from each, the event sender first, and stores them through
 * the static setters. The setters assign the fields directly, so those fields must be reachable
 * from this package.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowFeelTodayFragment_MembersInjector implements MembersInjector<HowFeelTodayFragment> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  public HowFeelTodayFragment_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<Navigator> navigatorProvider) {
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HowFeelTodayFragment> create(
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider) {
    return new HowFeelTodayFragment_MembersInjector(sendEventProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(HowFeelTodayFragment instance) {
    // No null check happens here; each provider's result is assigned as it comes.
    injectSendEvent(instance, sendEventProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSendEvent(HowFeelTodayFragment instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectNavigator(HowFeelTodayFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
