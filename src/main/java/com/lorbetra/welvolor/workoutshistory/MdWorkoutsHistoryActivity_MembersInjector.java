/*
 * Fills the repository and sendEvent fields of an MdWorkoutsHistoryActivity from Dagger providers.
 * injectMembers takes one value from each provider and hands it to the static setters. The setters
 * write the fields directly and can also be called on their own with values already in hand.
 */
package com.lorbetra.welvolor.workoutshistory;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MdWorkoutsHistoryActivity_MembersInjector implements MembersInjector<MdWorkoutsHistoryActivity> {
  private final Provider<WorkoutsHistoryRepository> repositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  public MdWorkoutsHistoryActivity_MembersInjector(
      Provider<WorkoutsHistoryRepository> repositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<MdWorkoutsHistoryActivity> create(
      Provider<WorkoutsHistoryRepository> repositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    return new MdWorkoutsHistoryActivity_MembersInjector(repositoryProvider, sendEventProvider);
  }

  @Override
  public void injectMembers(MdWorkoutsHistoryActivity instance) {
    // Each call asks both providers afresh; the repository is set before sendEvent, though neither
    // setter reads the other field.
    injectRepository(instance, repositoryProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectRepository(
      MdWorkoutsHistoryActivity instance, WorkoutsHistoryRepository repository) {
    instance.repository = repository;
  }

  public static void injectSendEvent(MdWorkoutsHistoryActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
