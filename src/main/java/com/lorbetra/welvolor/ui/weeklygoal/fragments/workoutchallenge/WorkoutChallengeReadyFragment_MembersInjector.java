/*
 * Assigns a WorkoutChallengeReadyPresenter to the presenter field of a
 * WorkoutChallengeReadyFragment through Dagger's MembersInjector interface. It writes the field
 * directly, so that field must be visible within this package.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutChallengeReadyFragment_MembersInjector
    implements MembersInjector<WorkoutChallengeReadyFragment> {
  private final Provider<WorkoutChallengeReadyPresenter> presenterProvider;

  public WorkoutChallengeReadyFragment_MembersInjector(
      Provider<WorkoutChallengeReadyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkoutChallengeReadyFragment> create(
      Provider<WorkoutChallengeReadyPresenter> presenterProvider) {
    return new WorkoutChallengeReadyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkoutChallengeReadyFragment instance) {
    // A presenter is fetched from the provider on each injection. Reinjecting a fragment
    // overwrites any presenter it held.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      WorkoutChallengeReadyFragment instance, WorkoutChallengeReadyPresenter presenter) {
    instance.presenter = presenter;
  }
}
