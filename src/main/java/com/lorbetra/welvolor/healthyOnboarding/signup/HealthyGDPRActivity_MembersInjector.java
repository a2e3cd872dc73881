/*
 * Fills the sendEvent field of a HealthyGDPRActivity: injectMembers takes one value from the
 * Provider per call and hands it to the static injectSendEvent, which assigns the field.
 */
package com.lorbetra.welvolor.healthyOnboarding.signup;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthyGDPRActivity_MembersInjector implements MembersInjector<HealthyGDPRActivity> {
  private final Provider<SendEvent> sendEventProvider;

  public HealthyGDPRActivity_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<HealthyGDPRActivity> create(Provider<SendEvent> sendEventProvider) {
    return new HealthyGDPRActivity_MembersInjector(sendEventProvider);
  }

  @Override
  public void injectMembers(HealthyGDPRActivity instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }

  /**
   * Static, so callers already holding a SendEvent can set the field without going through any
   * Provider.
   */
  public static void injectSendEvent(HealthyGDPRActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
