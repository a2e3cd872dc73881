/*
 * Builds WorkoutChallengeReadyPresenter instances for Dagger in two steps. ProfileManager and
 * TracingOfTimeTracker go into the constructor, and then SendEvent is written into a field through
 * the presenter's members injector. Each get() call reads all three providers again.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.workoutchallenge;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;

import javax.inject.Provider;

public final class WorkoutChallengeReadyPresenter_Factory
    implements Factory<WorkoutChallengeReadyPresenter> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;

  private final Provider<SendEvent> sendEventProvider;

  public WorkoutChallengeReadyPresenter_Factory(
      Provider<ProfileManager> profileManagerProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<SendEvent> sendEventProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public WorkoutChallengeReadyPresenter get() {
    // The sendEvent field is still unset at this point, because the constructor takes only two
    // arguments.
    WorkoutChallengeReadyPresenter instance =
        newInstance(profileManagerProvider.get(), tracingOfTimeTrackerProvider.get());
    // This must run before the instance is returned, so that the presenter's event methods have a
    // SendEvent to use.
    WorkoutChallengeReadyPresenter_MembersInjector.injectSendEvent(
        instance, sendEventProvider.get());
    return instance;
  }

  public static WorkoutChallengeReadyPresenter_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider,
      Provider<SendEvent> sendEventProvider) {
    return new WorkoutChallengeReadyPresenter_Factory(
        profileManagerProvider, tracingOfTimeTrackerProvider, sendEventProvider);
  }

  /**
   * Builds the presenter without SendEvent. Callers that use this directly must inject that field
   * themselves.
   */
  public static WorkoutChallengeReadyPresenter newInstance(
      ProfileManager profileManager, TracingOfTimeTracker tracingOfTimeTracker) {
    return new WorkoutChallengeReadyPresenter(profileManager, tracingOfTimeTracker);
  }
}
