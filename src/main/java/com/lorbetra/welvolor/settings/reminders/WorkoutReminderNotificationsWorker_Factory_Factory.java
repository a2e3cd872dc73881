/*
 * Supplies WorkoutReminderNotificationsWorker.Factory objects to the Dagger graph, each built
 * around a ReminderRepository taken from the provider held since construction. get fetches the
 * repository and delegates to newInstance, while the static create and newInstance let callers
 * build the provider wrapper or the worker factory directly.
 */
package com.lorbetra.welvolor.settings.reminders;

import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkoutReminderNotificationsWorker_Factory_Factory implements Factory<WorkoutReminderNotificationsWorker.Factory> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public WorkoutReminderNotificationsWorker_Factory_Factory(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public WorkoutReminderNotificationsWorker.Factory get() {
    // Each call builds a new worker factory; no instance is cached here.
    return newInstance(reminderRepositoryProvider.get());
  }

  public static WorkoutReminderNotificationsWorker_Factory_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new WorkoutReminderNotificationsWorker_Factory_Factory(reminderRepositoryProvider);
  }

  public static WorkoutReminderNotificationsWorker.Factory newInstance(
      ReminderRepository reminderRepository) {
    return new WorkoutReminderNotificationsWorker.Factory(reminderRepository);
  }
}
