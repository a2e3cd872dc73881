/*
 * Fills the presenter field of a WorkoutDetailMusicSettingActivity that already exists; Android
 * creates activities itself, so the presenter cannot arrive through a constructor. injectMembers
 * asks the provider for one presenter per call and hands it to the static injectPresenter, which
 * writes the field directly, so the field must be reachable from this package.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailMusicSettingActivity_MembersInjector implements MembersInjector<WorkoutDetailMusicSettingActivity> {
  private final Provider<WorkoutDetailMusicSettingPresenter> presenterProvider;

  public WorkoutDetailMusicSettingActivity_MembersInjector(
      Provider<WorkoutDetailMusicSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkoutDetailMusicSettingActivity> create(
      Provider<WorkoutDetailMusicSettingPresenter> presenterProvider) {
    return new WorkoutDetailMusicSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailMusicSettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkoutDetailMusicSettingActivity instance,
      WorkoutDetailMusicSettingPresenter presenter) {
    // Plain field write with no null check; a second injection replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
