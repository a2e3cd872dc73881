/*
 * Injects the analytics event sender into an AnswerQuizFragment, reading the provider anew on each
 * injectMembers call.
 */
package com.lorbetra.welvolor.ui.dailyquiz.answer;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerQuizFragment_MembersInjector implements MembersInjector<AnswerQuizFragment> {
  private final Provider<SendEvent> sendEventProvider;

  public AnswerQuizFragment_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<AnswerQuizFragment> create(Provider<SendEvent> sendEventProvider) {
    return new AnswerQuizFragment_MembersInjector(sendEventProvider);
  }

  @Override
  public void injectMembers(AnswerQuizFragment instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectSendEvent(AnswerQuizFragment instance, SendEvent sendEvent) {
    // Assigns the field directly, so it must be non-private and visible in this package.
    instance.sendEvent = sendEvent;
  }
}
