/*
 * Dagger members injector for SuccessGoalsFragment. injectMembers takes one SendEvent from the
 * provider per call and hands it to injectSendEvent. That method assigns it directly to the
 * fragment's public field.
 */
package com.lorbetra.welvolor.ui.welcome_back.success_goals;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessGoalsFragment_MembersInjector implements MembersInjector<SuccessGoalsFragment> {
  private final Provider<SendEvent> sendEventProvider;

  public SuccessGoalsFragment_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<SuccessGoalsFragment> create(
      Provider<SendEvent> sendEventProvider) {
    return new SuccessGoalsFragment_MembersInjector(sendEventProvider);
  }


  public static void injectSendEvent(SuccessGoalsFragment fragment, SendEvent sendEvent) {
    fragment.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(SuccessGoalsFragment instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }
}
