/*
 * Provides the LogoutUseCase from seven collaborators, checking each one is non-null and then
 * passing them in the same order to its constructor.
 */
package com.lorbetra.welvolor;

import android.content.Context;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.UserCore;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutUseCaseModule {
  /**
   * Singleton asks for one shared instance within a singleton-scoped component; the method body
   * itself still builds a new object every time it runs.
   */
  @Singleton
  public final LogoutUseCase
      providesLogoutUseCase(UserManager userManager, ProfileManager profileManager, UserCore userCore, Context context, SendEvent sendEvent, DayActionsUseCase dayActionsUseCase, ReservoirManager reservoirManager) {
    // Each check throws, naming the parameter, if the value is null, so a missing dependency fails
    // here rather than inside LogoutUseCase.
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(profileManager, "profileManager");
    Intrinsics.checkNotNullParameter(userCore, "userCore");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");
    Intrinsics.checkNotNullParameter(dayActionsUseCase, "dayActionsUseCase");
    Intrinsics.checkNotNullParameter(reservoirManager, "reservoirManager");
    return new LogoutUseCase(userManager, profileManager, userCore, context, sendEvent, dayActionsUseCase, reservoirManager);
  }
}
