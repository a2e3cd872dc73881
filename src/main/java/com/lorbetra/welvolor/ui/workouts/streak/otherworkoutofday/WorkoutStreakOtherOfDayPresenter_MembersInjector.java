/*
 * Fills the presenter's payWall and featureFlagManager fields on an object that already exists,
 * drawing one value from each held provider per injectMembers call. The static setters write the
 * package-visible fields directly. WorkoutStreakOtherOfDayPresenter_Factory calls them right after
 * constructing a presenter, so both paths set the same two fields.
 */
package com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday;

import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.paywall.PayWall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutStreakOtherOfDayPresenter_MembersInjector implements MembersInjector<WorkoutStreakOtherOfDayPresenter> {
  private final Provider<PayWall> payWallProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public WorkoutStreakOtherOfDayPresenter_MembersInjector(Provider<PayWall> payWallProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.payWallProvider = payWallProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MembersInjector<WorkoutStreakOtherOfDayPresenter> create(
      Provider<PayWall> payWallProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new WorkoutStreakOtherOfDayPresenter_MembersInjector(payWallProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutStreakOtherOfDayPresenter instance) {
    // The pay wall is set before the feature flag manager. Neither setter checks for null, so a
    // provider that returns null leaves that field null.
    injectPayWall(instance, payWallProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  public static void injectPayWall(WorkoutStreakOtherOfDayPresenter instance, PayWall payWall) {
    instance.payWall = payWall;
  }

  public static void injectFeatureFlagManager(WorkoutStreakOtherOfDayPresenter instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
