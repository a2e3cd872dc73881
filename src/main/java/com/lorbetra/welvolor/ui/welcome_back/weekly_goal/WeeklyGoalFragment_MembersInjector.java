/*
 * Dagger members injector that sets the fragment's presenter field. injectMembers takes one
 * WeeklyGoalPresenter from the provider per call and passes it to injectPresenter, which assigns
 * it directly to the field.
 */
package com.lorbetra.welvolor.ui.welcome_back.weekly_goal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyGoalFragment_MembersInjector implements MembersInjector<WeeklyGoalFragment> {
  private final Provider<WeeklyGoalPresenter> presenterProvider;

  public WeeklyGoalFragment_MembersInjector(Provider<WeeklyGoalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeeklyGoalFragment> create(
      Provider<WeeklyGoalPresenter> presenterProvider) {
    return new WeeklyGoalFragment_MembersInjector(presenterProvider);
  }



  public static void injectPresenter(WeeklyGoalFragment fragment, WeeklyGoalPresenter presenter) {
    fragment.presenter = presenter;
  }

  @Override
  public void injectMembers(WeeklyGoalFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
