package com.lorbetra.welvolor;

import android.content.Context;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.UserCore;

import javax.inject.Singleton;

import nj.j_2;

public final class LogoutUseCaseModule {
  /**
   * With this scope, a component of the same scope builds the use case once and reuses it. All
   * seven arguments go to the constructor unchanged and in the same order.
   */
  @Singleton
  public final LogoutUseCase
      providesLogoutUseCase(UserManager userManager, ProfileManager profileManager, UserCore userCore, Context context, SendEvent sendEvent, DayActionsUseCase dayActionsUseCase, ReservoirManager reservoirManager) {
    j_2.f(userManager, "userManager");
    j_2.f(profileManager, "profileManager");
    j_2.f(userCore, "userCore");
    j_2.f(context, "context");
    j_2.f(sendEvent, "sendEvent");
    j_2.f(dayActionsUseCase, "dayActionsUseCase");
    j_2.f(reservoirManager, "reservoirManager");
    return new LogoutUseCase(userManager, profileManager, userCore, context, sendEvent, dayActionsUseCase, reservoirManager);
  }
}
