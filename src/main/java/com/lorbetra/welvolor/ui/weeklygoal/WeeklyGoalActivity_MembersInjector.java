/*
 * Supplies a WeeklyGoalActivity with its Navigator through Dagger's MembersInjector interface: a
 * Provider is kept at construction, and each injectMembers call fetches one Navigator from it and
 * writes it straight into the activity's navigator field.
 */
package com.lorbetra.welvolor.ui.weeklygoal;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyGoalActivity_MembersInjector implements MembersInjector<WeeklyGoalActivity> {
  private final Provider<Navigator> navigatorProvider;

  public WeeklyGoalActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WeeklyGoalActivity> create(Provider<Navigator> navigatorProvider) {
    return new WeeklyGoalActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(WeeklyGoalActivity instance) {
    // The provider is asked at injection time, not at construction, so whether two activities get
    // the same Navigator depends on that provider.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(WeeklyGoalActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
