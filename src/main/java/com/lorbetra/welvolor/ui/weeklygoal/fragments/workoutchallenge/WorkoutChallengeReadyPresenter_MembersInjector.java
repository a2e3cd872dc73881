/*
 * Writes a SendEvent into the sendEvent field of a WorkoutChallengeReadyPresenter that already
 * exists. The presenter's factory also calls the static injectSendEvent right after construction.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutChallengeReadyPresenter_MembersInjector
    implements MembersInjector<WorkoutChallengeReadyPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  public WorkoutChallengeReadyPresenter_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<WorkoutChallengeReadyPresenter> create(
      Provider<SendEvent> sendEventProvider) {
    return new WorkoutChallengeReadyPresenter_MembersInjector(sendEventProvider);
  }

  @Override
  public void injectMembers(WorkoutChallengeReadyPresenter instance) {
    // A fresh value is taken from the provider on each call, so injecting the same presenter again
    // replaces its earlier SendEvent.
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectSendEvent(
      WorkoutChallengeReadyPresenter instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
