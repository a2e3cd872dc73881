/*
 * Sets the sendEvent field of an AddWeeklyGoalPresenter from a SendEvent provider. The static
 * injectSendEvent is also called by the presenter factory right after construction, so the field
 * gets its value on that path too.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWeeklyGoalPresenter_MembersInjector implements MembersInjector<AddWeeklyGoalPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  public AddWeeklyGoalPresenter_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<AddWeeklyGoalPresenter> create(
      Provider<SendEvent> sendEventProvider) {
    return new AddWeeklyGoalPresenter_MembersInjector(sendEventProvider);
  }

  @Override
  public void injectMembers(AddWeeklyGoalPresenter instance) {
    // The provider is queried on each call, and a second injection overwrites the field.
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectSendEvent(AddWeeklyGoalPresenter instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
