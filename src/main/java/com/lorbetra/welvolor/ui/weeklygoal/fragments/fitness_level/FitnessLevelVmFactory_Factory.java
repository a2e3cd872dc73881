/*
 * Lets Dagger build FitnessLevelVmFactory: it keeps providers for ProfileManager and SendEvent,
 * and each get call fetches one of each and passes them to the factory's constructor through
 * newInstance. Both dependencies arrive through the constructor, so its null checks run at
 * creation time.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;

import javax.inject.Provider;

public final class FitnessLevelVmFactory_Factory implements Factory<FitnessLevelVmFactory> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  public FitnessLevelVmFactory_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<SendEvent> sendEventProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public FitnessLevelVmFactory get() {
    // A new FitnessLevelVmFactory is constructed on every get call.
    return newInstance(profileManagerProvider.get(), sendEventProvider.get());
  }

  public static FitnessLevelVmFactory_Factory create(
      Provider<ProfileManager> profileManagerProvider, Provider<SendEvent> sendEventProvider) {
    return new FitnessLevelVmFactory_Factory(profileManagerProvider, sendEventProvider);
  }

  public static FitnessLevelVmFactory newInstance(ProfileManager profileManager,
      SendEvent sendEvent) {
    return new FitnessLevelVmFactory(profileManager, sendEvent);
  }
}
