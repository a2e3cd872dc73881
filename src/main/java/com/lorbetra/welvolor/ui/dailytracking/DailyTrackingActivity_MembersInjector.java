/*
 * Sets the navigator field of an existing DailyTrackingActivity. injectMembers takes one value
 * from the provider per call and writes it through injectNavigator, replacing whatever the field
 * held.
 */
package com.lorbetra.welvolor.ui.dailytracking;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyTrackingActivity_MembersInjector implements MembersInjector<DailyTrackingActivity> {
  private final Provider<Navigator> navigatorProvider;

  public DailyTrackingActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DailyTrackingActivity> create(
      Provider<Navigator> navigatorProvider) {
    return new DailyTrackingActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(DailyTrackingActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(DailyTrackingActivity instance, Navigator navigator) {
    // This is a direct field write, so the field cannot be private for this to compile.
    instance.navigator = navigator;
  }
}
