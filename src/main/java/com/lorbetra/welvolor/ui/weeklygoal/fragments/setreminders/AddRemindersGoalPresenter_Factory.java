/*
 * Builds AddRemindersGoalPresenter instances for Dagger. All three dependencies, UserRepository,
 * ProfileManager and SendEvent, are passed straight into the constructor, so no field injection
 * step follows. Each get() call reads every provider again.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Provider;

public final class AddRemindersGoalPresenter_Factory
    implements Factory<AddRemindersGoalPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  public AddRemindersGoalPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SendEvent> sendEventProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public AddRemindersGoalPresenter get() {
    // The argument order must match the constructor. Because SendEvent is a constructor parameter
    // here, the presenter is complete as soon as newInstance returns.
    return newInstance(
        userRepositoryProvider.get(), profileManagerProvider.get(), sendEventProvider.get());
  }

  /**
   * This only stores the providers. No dependency is resolved until get() runs.
   */
  public static AddRemindersGoalPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SendEvent> sendEventProvider) {
    return new AddRemindersGoalPresenter_Factory(
        userRepositoryProvider, profileManagerProvider, sendEventProvider);
  }

  /**
   * Lets callers build a presenter from plain instances, with no Provider wrapping.
   */
  public static AddRemindersGoalPresenter newInstance(
      UserRepository userRepository, ProfileManager profileManager, SendEvent sendEvent) {
    return new AddRemindersGoalPresenter(userRepository, profileManager, sendEvent);
  }
}
