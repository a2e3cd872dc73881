/*
 * Gives a GoalStepsFragment its GoalStepsVmFactory. Each injectMembers call asks the provider once
 * and stores the result in the fragment's viewModelFactory field through injectViewModelFactory.
 * Other callers can also use that method to set the field by hand.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalStepsFragment_MembersInjector implements MembersInjector<GoalStepsFragment> {
  private final Provider<GoalStepsVmFactory> viewModelFactoryProvider;

  public GoalStepsFragment_MembersInjector(
      Provider<GoalStepsVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GoalStepsFragment> create(
      Provider<GoalStepsVmFactory> viewModelFactoryProvider) {
    return new GoalStepsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GoalStepsFragment instance) {
    // The provider is read at injection time, not when the injector is created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GoalStepsFragment instance,
      GoalStepsVmFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
