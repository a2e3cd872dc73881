/*
 * Injects the single event-sender field of a GDPRActivity: injectMembers takes one value from the
 * provider on each call and assigns it through the public static injectSendEvent, which other code
 * can also call directly.
 */
package com.lorbetra.welvolor.healthyOnboarding.signup;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GDPRActivity_MembersInjector implements MembersInjector<GDPRActivity> {
  private final Provider<SendEvent> sendEventProvider;

  public GDPRActivity_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public void injectMembers(GDPRActivity instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static MembersInjector<GDPRActivity> create(Provider<SendEvent> sendEventProvider) {
    return new GDPRActivity_MembersInjector(sendEventProvider);
  }

  public static void injectSendEvent(GDPRActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
