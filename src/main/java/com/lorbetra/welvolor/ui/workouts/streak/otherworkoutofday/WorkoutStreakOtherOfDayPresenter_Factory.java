/*
 * Builds WorkoutStreakOtherOfDayPresenter instances in two stages. The ProfileRepository goes
 * through the constructor. The pay wall and feature flag manager are then set as fields through
 * the static setters of WorkoutStreakOtherOfDayPresenter_MembersInjector. Every get() call reads
 * each of the three providers once.
 */
package com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday;

import dagger.internal.Factory;

import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository;

import javax.inject.Provider;

public final class WorkoutStreakOtherOfDayPresenter_Factory implements Factory<WorkoutStreakOtherOfDayPresenter> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PayWall> payWallProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public WorkoutStreakOtherOfDayPresenter_Factory(
      Provider<ProfileRepository> profileRepositoryProvider, Provider<PayWall> payWallProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.payWallProvider = payWallProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public WorkoutStreakOtherOfDayPresenter get() {
    // Only the repository is available inside the presenter's constructor. payWall and
    // featureFlagManager are still unset until the next two lines run, so constructor code must
    // not use them.
    WorkoutStreakOtherOfDayPresenter instance = newInstance(profileRepositoryProvider.get());
    WorkoutStreakOtherOfDayPresenter_MembersInjector.injectPayWall(instance, payWallProvider.get());
    WorkoutStreakOtherOfDayPresenter_MembersInjector.injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    return instance;
  }

  public static WorkoutStreakOtherOfDayPresenter_Factory create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PayWall> payWallProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new WorkoutStreakOtherOfDayPresenter_Factory(profileRepositoryProvider, payWallProvider, featureFlagManagerProvider);
  }

  /**
   * newInstance skips field injection, so a presenter made this way has no pay wall or feature
   * flag manager until a caller sets them.
   */
  public static WorkoutStreakOtherOfDayPresenter newInstance(ProfileRepository profileRepository) {
    return new WorkoutStreakOtherOfDayPresenter(profileRepository);
  }
}
