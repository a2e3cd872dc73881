/*
 * Fills the SendEvent and WorkoutDetailDataManager fields of a MusicSettingsActivity from two
 * providers that are given once at construction. injectMembers pulls one value from each provider
 * and passes it to the static setters, which callers can also use directly.
 */
package com.lorbetra.welvolor.settings.workoutmusic;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicSettingsActivity_MembersInjector implements
    MembersInjector<MusicSettingsActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider;

  public MusicSettingsActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider) {
    this.sendEventProvider = sendEventProvider;
    this.workoutDetailDataManagerProvider = workoutDetailDataManagerProvider;
  }

  public static MembersInjector<MusicSettingsActivity> create(
      Provider<SendEvent> sendEventProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider) {
    return new MusicSettingsActivity_MembersInjector(sendEventProvider, workoutDetailDataManagerProvider);
  }

  @Override
  public void injectMembers(MusicSettingsActivity instance) {
    // Each call asks the providers again, so whether two activities share an instance is decided
    // by the providers. Sending events is set before the data manager.
    injectSendEvent(instance, sendEventProvider.get());
    injectWorkoutDetailDataManager(instance, workoutDetailDataManagerProvider.get());
  }

  public static void injectSendEvent(MusicSettingsActivity instance, SendEvent sendEvent) {
    // Assigns the field directly, so the field must be visible to this package and not private.
    instance.sendEvent = sendEvent;
  }

  public static void injectWorkoutDetailDataManager(MusicSettingsActivity instance,
      WorkoutDetailDataManager workoutDetailDataManager) {
    instance.workoutDetailDataManager = workoutDetailDataManager;
  }
}
