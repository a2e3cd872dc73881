/*
 * Dagger members injector that fills the fragment's sendEvent field. injectMembers asks the
 * provider for a SendEvent on each call and passes it to injectSendEvent. That method writes
 * straight to the public field without going through setSendEvent.
 */
package com.lorbetra.welvolor.ui.welcome_back.success_goals;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedStopTrainingFragment_MembersInjector implements MembersInjector<SelectedStopTrainingFragment> {
  private final Provider<SendEvent> sendEventProvider;

  public SelectedStopTrainingFragment_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<SelectedStopTrainingFragment> create(
      Provider<SendEvent> sendEventProvider) {
    return new SelectedStopTrainingFragment_MembersInjector(sendEventProvider);
  }


  public static void injectSendEvent(SelectedStopTrainingFragment fragment, SendEvent sendEvent) {
    fragment.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(SelectedStopTrainingFragment instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }
}
