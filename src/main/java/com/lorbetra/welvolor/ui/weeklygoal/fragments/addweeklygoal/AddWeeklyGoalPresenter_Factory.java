/*
 * Builds AddWeeklyGoalPresenter instances for Dagger in two steps. ProfileManager and UserManager
 * go through the constructor via newInstance, then SendEvent is set on the field by the
 * presenter's members injector. The three providers are kept from construction, and each get call
 * asks each of them once, so a new presenter is assembled on every call.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal;

import dagger.internal.Factory;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class AddWeeklyGoalPresenter_Factory implements Factory<AddWeeklyGoalPresenter> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  public AddWeeklyGoalPresenter_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<SendEvent> sendEventProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public AddWeeklyGoalPresenter get() {
    // Constructor arguments come first, and sendEvent is still null on the instance until the next
    // line runs, so the presenter's constructor cannot use it.
    AddWeeklyGoalPresenter instance = newInstance(profileManagerProvider.get(), userManagerProvider.get());
    AddWeeklyGoalPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
    return instance;
  }

  public static AddWeeklyGoalPresenter_Factory create(
      Provider<ProfileManager> profileManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<SendEvent> sendEventProvider) {
    return new AddWeeklyGoalPresenter_Factory(profileManagerProvider, userManagerProvider, sendEventProvider);
  }

  public static AddWeeklyGoalPresenter newInstance(ProfileManager profileManager,
      UserManager userManager) {
    return new AddWeeklyGoalPresenter(profileManager, userManager);
  }
}
