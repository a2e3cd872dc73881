/*
 * Gives an AddWeeklyGoalFragment its presenter via Dagger: create wraps a Provider of
 * AddWeeklyGoalPresenter, and injectMembers asks it for an instance and assigns that to the
 * fragment's presenter field. The static injectPresenter sets the field directly without going
 * through a provider.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWeeklyGoalFragment_MembersInjector implements MembersInjector<AddWeeklyGoalFragment> {
  private final Provider<AddWeeklyGoalPresenter> presenterProvider;

  public AddWeeklyGoalFragment_MembersInjector(
      Provider<AddWeeklyGoalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddWeeklyGoalFragment> create(
      Provider<AddWeeklyGoalPresenter> presenterProvider) {
    return new AddWeeklyGoalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddWeeklyGoalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddWeeklyGoalFragment instance, AddWeeklyGoalPresenter presenter) {
    instance.presenter = presenter;
  }
}
