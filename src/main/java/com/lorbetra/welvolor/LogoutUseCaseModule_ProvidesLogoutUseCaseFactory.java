/*
 * Turns LogoutUseCaseModule's providesLogoutUseCase into an injectable factory. It keeps the
 * module and seven providers. get resolves the providers in a fixed order and calls the static
 * helper, which forwards to the module and rejects a null result. The module method also
 * null-checks each argument, so both a null dependency and a null result fail when the use case is
 * created.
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

import dagger.internal.Preconditions;

public final class LogoutUseCaseModule_ProvidesLogoutUseCaseFactory
    implements Factory<LogoutUseCase> {
  /**
   * The module whose provider method does the actual construction; the factory holds no other
   * state.
   */
  private final LogoutUseCaseModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<UserCore> userCoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  public LogoutUseCaseModule_ProvidesLogoutUseCaseFactory(
      LogoutUseCaseModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserCore> userCoreProvider,
      Provider<Context> contextProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    this.module = module;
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
    // Providers are resolved in argument order: user manager, profile manager, user core, context,
    // event sender, day actions use case, reservoir manager. One failing provider aborts the whole
    // build before the module runs.
    return providesLogoutUseCase(
        module,
        userManagerProvider.get(),
        profileManagerProvider.get(),
        userCoreProvider.get(),
        contextProvider.get(),
        sendEventProvider.get(),
        dayActionsUseCaseProvider.get(),
        reservoirManagerProvider.get());
  }

  /**
   * Only wraps the arguments; no provider is called until get, so building the factory graph
   * constructs no dependency.
   */
  public static LogoutUseCaseModule_ProvidesLogoutUseCaseFactory create(
      LogoutUseCaseModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<UserCore> userCoreProvider,
      Provider<Context> contextProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    return new LogoutUseCaseModule_ProvidesLogoutUseCaseFactory(
        module,
        userManagerProvider,
        profileManagerProvider,
        userCoreProvider,
        contextProvider,
        sendEventProvider,
        dayActionsUseCaseProvider,
        reservoirManagerProvider);
  }

  /**
   * This static form lets callers supply ready instances, but it still goes through the module, so
   * the module's own non-null parameter checks apply.
   */
  public static LogoutUseCase providesLogoutUseCase(
      LogoutUseCaseModule instance,
      UserManager userManager,
      ProfileManager profileManager,
      UserCore userCore,
      Context context,
      SendEvent sendEvent,
      DayActionsUseCase dayActionsUseCase,
      ReservoirManager reservoirManager) {
    LogoutUseCase logoutUseCase = instance.providesLogoutUseCase(userManager, profileManager, userCore, context, sendEvent, dayActionsUseCase, reservoirManager);
    // Throws if the module returned null; the shown module method always returns a new
    // LogoutUseCase, so this check does not fire for it.
    Preconditions.checkNotNullFromProvides(logoutUseCase);
    return logoutUseCase;
  }
}
