/*
 * Fills the onboarding dialog's event-sending and application-context fields on an existing
 * instance. injectMembers reads both providers and assigns the fields in that order, while the
 * static inject methods let a caller set a single field directly.
 */
package com.lorbetra.welvolor;

import android.content.Context;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressiveOnboardingDialog_MembersInjector implements MembersInjector<ProgressiveOnboardingDialog> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Context> appContextProvider;

  public ProgressiveOnboardingDialog_MembersInjector(
      Provider<SendEvent> sendEventProvider,
      Provider<Context> appContextProvider
  ) {
    this.sendEventProvider = sendEventProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(ProgressiveOnboardingDialog instance) {
    // Both fields are plain assignments with no null check, so a provider that returns null leaves
    // that field null.
    injectSendEvent(instance, sendEventProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<ProgressiveOnboardingDialog> create(
      Provider<SendEvent> sendEventProvider,
      Provider<Context> appContextProvider) {
    return new ProgressiveOnboardingDialog_MembersInjector(sendEventProvider, appContextProvider);
  }

  public static void injectSendEvent(ProgressiveOnboardingDialog instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectAppContext(ProgressiveOnboardingDialog instance, Context appContext) {
    instance.appContext = appContext;
  }
}
