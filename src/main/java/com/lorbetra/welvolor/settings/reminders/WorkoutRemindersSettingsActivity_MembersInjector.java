/*
 * Sets the viewModelFactory field of a WorkoutRemindersSettingsActivity from a provider kept since
 * construction. injectMembers fetches a factory and delegates to the static
 * injectViewModelFactory, which writes the field and can be called on its own with an existing
 * factory.
 */
package com.lorbetra.welvolor.settings.reminders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutRemindersSettingsActivity_MembersInjector implements MembersInjector<WorkoutRemindersSettingsActivity> {
  private final Provider<WorkoutRemindersSettingsVmFactory> viewModelFactoryProvider;

  public WorkoutRemindersSettingsActivity_MembersInjector(
      Provider<WorkoutRemindersSettingsVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutRemindersSettingsActivity> create(
      Provider<WorkoutRemindersSettingsVmFactory> viewModelFactoryProvider) {
    return new WorkoutRemindersSettingsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutRemindersSettingsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WorkoutRemindersSettingsActivity instance,
      WorkoutRemindersSettingsVmFactory viewModelFactory) {
    // Plain field assignment, so the activity's field must be visible from this package, and a
    // second injection overwrites the first value.
    instance.viewModelFactory = viewModelFactory;
  }
}
