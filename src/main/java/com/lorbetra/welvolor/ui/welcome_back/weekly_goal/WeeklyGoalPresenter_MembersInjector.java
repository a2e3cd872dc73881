/*
 * Dagger members injector for the presenter's sendEvent field, which the factory fills after
 * construction. injectMembers fetches one SendEvent per call and passes it to injectSendEvent,
 * which assigns it straight to the field.
 */
package com.lorbetra.welvolor.ui.welcome_back.weekly_goal;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyGoalPresenter_MembersInjector implements MembersInjector<WeeklyGoalPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  public WeeklyGoalPresenter_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<WeeklyGoalPresenter> create(
      Provider<SendEvent> sendEventProvider) {
    return new WeeklyGoalPresenter_MembersInjector(sendEventProvider);
  }



  public static void injectSendEvent(WeeklyGoalPresenter instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  @Override
  public void injectMembers(WeeklyGoalPresenter instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }
}
