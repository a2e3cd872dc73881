/*
 * Creates LogoutUseCase directly through its constructor, without any module, from seven
 * providers. get resolves each provider once per call and passes the values to newInstance, which
 * calls the constructor. The result is not null-checked, because a constructor cannot return null.
 * This sits beside the module binding, and which of the two a component uses is decided elsewhere.
 */
package com.lorbetra.welvolor;

import android.content.Context;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.UserCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  /**
   * Providers are held unresolved and each get asks them again, so any sharing of instances is up
   * to the providers.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserCore> userCoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  public LogoutUseCase_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserCore> userCoreProvider,
      Provider<Context> contextProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.userCoreProvider = userCoreProvider;
    this.contextProvider = contextProvider;
    this.sendEventProvider = sendEventProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Arguments follow the constructor's parameter order, and that order must stay aligned with
    // newInstance.
    return newInstance(
        userManagerProvider.get(),
        profileManagerProvider.get(),
        userCoreProvider.get(),
        contextProvider.get(),
        sendEventProvider.get(),
        dayActionsUseCaseProvider.get(),
        reservoirManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; it is a static entry point that does nothing beyond storing the
   * providers.
   */
  public static LogoutUseCase_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserCore> userCoreProvider,
      Provider<Context> contextProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    return new LogoutUseCase_Factory(
        userManagerProvider,
        profileManagerProvider,
        userCoreProvider,
        contextProvider,
        sendEventProvider,
        dayActionsUseCaseProvider,
        reservoirManagerProvider);
  }

  /**
   * Builds a new LogoutUseCase on every call; unlike the module path, no Intrinsics checks run
   * here, so any null handling is left to the constructor.
   */
  public static LogoutUseCase newInstance(
      UserManager userManager,
      ProfileManager profileManager,
      UserCore userCore,
      Context context,
      SendEvent sendEvent,
      DayActionsUseCase dayActionsUseCase,
      ReservoirManager reservoirManager) {
    return new LogoutUseCase(
        userManager,
        profileManager,
        userCore,
        context,
        sendEvent,
        dayActionsUseCase,
        reservoirManager);
  }
}
