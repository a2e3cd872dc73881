/*
 * Writes the sendEvent, payWall and featureFlagManager fields of a PostWorkoutProgressPresenter.
 * injectMembers pulls one value from each of three providers and assigns them in that order.
 * PostWorkoutProgressPresenter_Factory.get calls the same static inject methods right after it
 * constructs a presenter, so both paths set these fields the same way.
 */
package com.lorbetra.welvolor.ui.workouts.postworkoutindicator;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWorkoutProgressPresenter_MembersInjector implements MembersInjector<PostWorkoutProgressPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PostWorkoutProgressPresenter_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<PostWorkoutProgressPresenter> create(
      Provider<SendEvent> sendEventProvider, Provider<PayWall> payWallProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PostWorkoutProgressPresenter_MembersInjector(sendEventProvider, payWallProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(PostWorkoutProgressPresenter instance) {
    // Each call queries every provider again, so a second injectMembers on the same presenter can
    // replace its fields with new instances if the providers hand out new ones.
    injectSendEvent(instance, sendEventProvider.get());
    injectPayWall(instance, payWallProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Plain field assignment; a null argument is stored unchanged.
   */
  public static void injectSendEvent(PostWorkoutProgressPresenter instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectPayWall(PostWorkoutProgressPresenter instance, PayWall payWall) {
    instance.payWall = payWall;
  }

  public static void injectFeatureFlagManager(PostWorkoutProgressPresenter instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
