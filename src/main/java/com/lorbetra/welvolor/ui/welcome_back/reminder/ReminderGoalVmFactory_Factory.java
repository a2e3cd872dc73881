/*
 * Builds ReminderGoalVmFactory instances for Dagger. get takes one UserRepository and one
 * SendEvent from the providers on each call and passes them to newInstance, so each call
 * constructs a new factory object. newInstance can also be called directly when both dependencies
 * are already at hand.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderGoalVmFactory_Factory implements Factory<ReminderGoalVmFactory> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  public ReminderGoalVmFactory_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public ReminderGoalVmFactory get() {
    return newInstance(userRepositoryProvider.get(), sendEventProvider.get());
  }

  public static ReminderGoalVmFactory_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    return new ReminderGoalVmFactory_Factory(userRepositoryProvider, sendEventProvider);
  }

  public static ReminderGoalVmFactory newInstance(UserRepository userRepository,
      SendEvent sendEvent) {
    return new ReminderGoalVmFactory(userRepository, sendEvent);
  }
}
