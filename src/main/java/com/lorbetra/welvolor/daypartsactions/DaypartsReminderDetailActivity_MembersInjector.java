/*
 * Sets the presenter and the event sender on a DaypartsReminderDetailActivity by taking one value
 * from each Provider and writing it straight into the activity's fields. The constructor and the
 * static create method only store the two providers, and nothing is fetched until injectMembers
 * runs. The static inject methods let a caller set one field with a value it already holds.
 */
package com.lorbetra.welvolor.daypartsactions;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaypartsReminderDetailActivity_MembersInjector implements MembersInjector<DaypartsReminderDetailActivity> {
  private final Provider<DaypartsReminderDetailContract.Presenter> presenterProvider;

  private final Provider<SendEvent> sendEventProvider;

  public DaypartsReminderDetailActivity_MembersInjector(
      Provider<DaypartsReminderDetailContract.Presenter> presenterProvider,
      Provider<SendEvent> sendEventProvider) {
    this.presenterProvider = presenterProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<DaypartsReminderDetailActivity> create(
      Provider<DaypartsReminderDetailContract.Presenter> presenterProvider,
      Provider<SendEvent> sendEventProvider) {
    return new DaypartsReminderDetailActivity_MembersInjector(presenterProvider, sendEventProvider);
  }

  @Override
  public void injectMembers(DaypartsReminderDetailActivity instance) {
    // The presenter is fetched and assigned before the event sender. Each call to get happens once
    // per injection, so the provider decides whether the activity gets a shared object or a new
    // one.
    injectPresenter(instance, presenterProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectPresenter(DaypartsReminderDetailActivity instance,
      DaypartsReminderDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendEvent(DaypartsReminderDetailActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
