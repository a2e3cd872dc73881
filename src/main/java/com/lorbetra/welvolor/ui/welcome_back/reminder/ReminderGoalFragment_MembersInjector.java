/*
 * Sets the viewModelFactory field of a ReminderGoalFragment from a Dagger provider. Each
 * injectMembers call takes a value from the provider and writes it through injectViewModelFactory.
 * That static method assigns the field directly, which is why the field is public.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderGoalFragment_MembersInjector
    implements MembersInjector<ReminderGoalFragment> {
  private final Provider<ReminderGoalVmFactory> viewModelFactoryProvider;

  public ReminderGoalFragment_MembersInjector(
      Provider<ReminderGoalVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReminderGoalFragment> create(
      Provider<ReminderGoalVmFactory> viewModelFactoryProvider) {
    return new ReminderGoalFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReminderGoalFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReminderGoalFragment instance,
      ReminderGoalVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
