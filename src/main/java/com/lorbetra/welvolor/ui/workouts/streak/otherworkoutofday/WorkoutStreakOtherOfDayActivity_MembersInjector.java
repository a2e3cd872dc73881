/*
 * Sets the activity's presenter and navigator fields after the activity has been constructed. The
 * providers are held until injectMembers runs. That call then pulls one value from each provider
 * and passes it to the public static setters, which write the package-visible fields directly.
 * Because the setters are static and take plain values, a caller that already holds a presenter
 * and navigator can set the fields without going through the providers.
 */
package com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutStreakOtherOfDayActivity_MembersInjector implements MembersInjector<WorkoutStreakOtherOfDayActivity> {
  private final Provider<WorkoutStreakOtherOfDayPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public WorkoutStreakOtherOfDayActivity_MembersInjector(
      Provider<WorkoutStreakOtherOfDayPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WorkoutStreakOtherOfDayActivity> create(
      Provider<WorkoutStreakOtherOfDayPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new WorkoutStreakOtherOfDayActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WorkoutStreakOtherOfDayActivity instance) {
    // The presenter is assigned before the navigator. Whether each get() returns a fresh object or
    // a shared one depends on how the supplied provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(WorkoutStreakOtherOfDayActivity instance,
      WorkoutStreakOtherOfDayPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(WorkoutStreakOtherOfDayActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
