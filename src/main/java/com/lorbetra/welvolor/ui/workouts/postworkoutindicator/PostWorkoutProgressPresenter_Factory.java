/*
 * Builds PostWorkoutProgressPresenter instances for dependency injection in two phases: four
 * dependencies go through the constructor, and three more are written into fields afterward. Each
 * get call pulls a value from all seven providers and constructs through newInstance. It then
 * hands the new presenter to the static inject methods of
 * PostWorkoutProgressPresenter_MembersInjector. create and the constructor only store providers,
 * so no provider is queried until get runs.
 */
package com.lorbetra.welvolor.ui.workouts.postworkoutindicator;

import dagger.internal.Factory;

import android.content.res.Resources;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class PostWorkoutProgressPresenter_Factory implements Factory<PostWorkoutProgressPresenter> {
  /**
   * The first four providers feed the presenter's constructor, and the last three feed field
   * injection.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PostWorkoutProgressPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<UserManager> userManagerProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userManagerProvider = userManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
    this.payWallProvider = payWallProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public PostWorkoutProgressPresenter get() {
    // Constructor dependencies are resolved first, in parameter order. If any of these providers
    // throws, no presenter is built and none of the field providers is queried.
    PostWorkoutProgressPresenter instance = newInstance(resourcesProvider.get(), userManagerProvider.get(), profileManagerProvider.get(), profileRepositoryProvider.get());
    // Field injection runs only after construction, so these three values cannot reach the
    // presenter's constructor; until these calls the fields hold whatever the class itself gives
    // them.
    PostWorkoutProgressPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
    PostWorkoutProgressPresenter_MembersInjector.injectPayWall(instance, payWallProvider.get());
    PostWorkoutProgressPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    return instance;
  }

  public static PostWorkoutProgressPresenter_Factory create(
      Provider<Resources> resourcesProvider, Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<SendEvent> sendEventProvider,
      Provider<PayWall> payWallProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PostWorkoutProgressPresenter_Factory(resourcesProvider, userManagerProvider, profileManagerProvider, profileRepositoryProvider, sendEventProvider, payWallProvider, featureFlagManagerProvider);
  }

  /**
   * Passes only the four constructor arguments. A presenter made here lacks the three field
   * dependencies until the caller injects them, as get does.
   */
  public static PostWorkoutProgressPresenter newInstance(Resources resources,
      UserManager userManager, ProfileManager profileManager, ProfileRepository profileRepository) {
    return new PostWorkoutProgressPresenter(resources, userManager, profileManager, profileRepository);
  }
}
