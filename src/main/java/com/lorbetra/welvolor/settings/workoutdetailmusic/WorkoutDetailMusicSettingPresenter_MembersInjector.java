/*
 * Sets the sendEvent field on a presenter that already exists. The presenter factory calls the
 * static injectSendEvent right after constructing a presenter, while injectMembers serves callers
 * holding a presenter built elsewhere; both paths end in the same direct field write.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailMusicSettingPresenter_MembersInjector implements MembersInjector<WorkoutDetailMusicSettingPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  public WorkoutDetailMusicSettingPresenter_MembersInjector(
      Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<WorkoutDetailMusicSettingPresenter> create(
      Provider<SendEvent> sendEventProvider) {
    return new WorkoutDetailMusicSettingPresenter_MembersInjector(sendEventProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailMusicSettingPresenter instance) {
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectSendEvent(WorkoutDetailMusicSettingPresenter instance,
      SendEvent sendEvent) {
    // Overwrites any earlier value with no null check.
    instance.sendEvent = sendEvent;
  }
}
