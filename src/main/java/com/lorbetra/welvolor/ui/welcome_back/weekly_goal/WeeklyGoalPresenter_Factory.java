/*
 * Dagger factory that builds a WeeklyGoalPresenter in two steps. The constructor receives the
 * profile and user managers, and then sendEvent is set as a field through
 * WeeklyGoalPresenter_MembersInjector. All three providers are queried on each get call.
 */
package com.lorbetra.welvolor.ui.welcome_back.weekly_goal;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyGoalPresenter_Factory implements Factory<WeeklyGoalPresenter> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  public WeeklyGoalPresenter_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<SendEvent> sendEventProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public WeeklyGoalPresenter get() {
    // The constructor is not given a SendEvent, so the next line supplies it before the instance
    // is returned; dropping it would hand out a presenter without that field set.
    WeeklyGoalPresenter instance = newInstance(profileManagerProvider.get(), userManagerProvider.get());
    WeeklyGoalPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; no dependency is requested until get runs.
   */
  public static WeeklyGoalPresenter_Factory create(Provider<ProfileManager> profileManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<SendEvent> sendEventProvider) {
    return new WeeklyGoalPresenter_Factory(profileManagerProvider, userManagerProvider, sendEventProvider);
  }

  /**
   * Builds the presenter from the two managers only, with no field injection, so callers of this
   * method must set sendEvent themselves.
   */
  public static WeeklyGoalPresenter newInstance(ProfileManager profileManager,
      UserManager userManager) {
    return new WeeklyGoalPresenter(profileManager, userManager);
  }
}
