/*
 * Gives the Dagger graph WorkoutRemindersSettingsVmFactory instances, each wrapping a
 * ReminderRepository from the provider stored at construction. get reads the provider and calls
 * newInstance, while the static create and newInstance build the wrapper or the factory directly.
 */
package com.lorbetra.welvolor.settings.reminders;

import com.lorbetra.welvolor.settings.reminders.data.ReminderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkoutRemindersSettingsVmFactory_Factory implements Factory<WorkoutRemindersSettingsVmFactory> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  public WorkoutRemindersSettingsVmFactory_Factory(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  @Override
  public WorkoutRemindersSettingsVmFactory get() {
    // A new factory is created on every call, with the repository fetched from the provider each
    // time.
    return newInstance(reminderRepositoryProvider.get());
  }

  public static WorkoutRemindersSettingsVmFactory_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new WorkoutRemindersSettingsVmFactory_Factory(reminderRepositoryProvider);
  }

  public static WorkoutRemindersSettingsVmFactory newInstance(
      ReminderRepository reminderRepository) {
    return new WorkoutRemindersSettingsVmFactory(reminderRepository);
  }
}
