/*
 * Builds a PostWorkoutIntensityPresenter from three providers: the feedback repository, the
 * paywall and the event sender. The constructor only stores the providers. Each get() pulls one
 * value from every provider and passes them to the presenter's constructor. create is a static
 * shortcut that returns a new factory typed as Factory.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostWorkoutIntensityPresenter_Factory
    implements Factory<PostWorkoutIntensityPresenter> {
  private final Provider<PostWorkoutIntensityFeedbackRepository>
      postWorkoutIntensityFeedbackRepositoryProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<SendEvent> sendEventProvider;

  public PostWorkoutIntensityPresenter_Factory(
      Provider<PostWorkoutIntensityFeedbackRepository> postWorkoutIntensityFeedbackRepositoryProvider,
      Provider<PayWall> payWallProvider,
      Provider<SendEvent> sendEventProvider) {
    this.postWorkoutIntensityFeedbackRepositoryProvider =
        postWorkoutIntensityFeedbackRepositoryProvider;
    this.payWallProvider = payWallProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public PostWorkoutIntensityPresenter get() {
    // Nothing is cached, so every get() builds a new presenter. The argument order (repository,
    // paywall, event sender) must match the presenter's constructor.
    return new PostWorkoutIntensityPresenter(
        postWorkoutIntensityFeedbackRepositoryProvider.get(),
        payWallProvider.get(),
        sendEventProvider.get());
  }

  /**
   * Creating the factory calls no provider; dependencies are only resolved later, when get() runs.
   */
  public static Factory<PostWorkoutIntensityPresenter> create(
      Provider<PostWorkoutIntensityFeedbackRepository> postWorkoutIntensityFeedbackRepositoryProvider,
      Provider<PayWall> payWallProvider,
      Provider<SendEvent> sendEventProvider) {
    return new PostWorkoutIntensityPresenter_Factory(
        postWorkoutIntensityFeedbackRepositoryProvider, payWallProvider, sendEventProvider);
  }
}
