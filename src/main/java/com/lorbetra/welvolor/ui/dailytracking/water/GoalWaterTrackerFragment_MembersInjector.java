/*
 * Sets the viewModelFactory field of a GoalWaterTrackerFragment from a provider. injectMembers
 * must run before the fragment reads that field, and each call pulls a new value from the
 * provider.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalWaterTrackerFragment_MembersInjector implements MembersInjector<GoalWaterTrackerFragment> {
  private final Provider<GoalWaterVmFactory> viewModelFactoryProvider;

  public GoalWaterTrackerFragment_MembersInjector(
      Provider<GoalWaterVmFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GoalWaterTrackerFragment> create(
      Provider<GoalWaterVmFactory> viewModelFactoryProvider) {
    return new GoalWaterTrackerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GoalWaterTrackerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GoalWaterTrackerFragment instance,
      GoalWaterVmFactory viewModelFactory) {
    // Writes the field directly, so the field must stay visible to this package; the static form
    // lets callers inject a chosen factory without a provider.
    instance.viewModelFactory = viewModelFactory;
  }
}
