/*
 * Builds LogoutUseCase objects for Dagger from seven providers, one for each of that constructor's
 * dependencies. The providers are stored when the factory is made and are only asked for their
 * values when get() runs, so each call to get() queries all seven again. Whether those values are
 * shared or new each time depends on the providers passed in. The static create method is a
 * shorthand that gives the same result as the constructor.
 */
package com.lorbetra.welvolor.logout;

import android.content.Context;

import com.lorbetra.welvolor.DayActionsUseCase;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.notifications.DaypartsNotificationsScheduler;
import com.lorbetra.welvolor.user.apiclient.UserManager;
import com.lorbetra.welvolor.usercore.UserCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserCore> userCoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<DaypartsNotificationsScheduler> schedulerProvider;

  private final Provider<DayActionsUseCase> dayActionsUseCaseProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved while the graph is
   * being wired.
   */
  public LogoutUseCase_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<UserCore> userCoreProvider,
      Provider<Context> contextProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DaypartsNotificationsScheduler> schedulerProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userCoreProvider = userCoreProvider;
    this.contextProvider = contextProvider;
    this.sendEventProvider = sendEventProvider;
    this.schedulerProvider = schedulerProvider;
    this.dayActionsUseCaseProvider = dayActionsUseCaseProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Arguments are passed in the order of LogoutUseCase's constructor parameters, and every
    // provider is called on each get().
    return new LogoutUseCase(
        userManagerProvider.get(),
        userCoreProvider.get(),
        contextProvider.get(),
        sendEventProvider.get(),
        schedulerProvider.get(),
        dayActionsUseCaseProvider.get(),
        reservoirManagerProvider.get());
  }

  /**
   * Returns a new instance typed as Factory, so callers rely only on the Factory interface.
   */
  public static Factory<LogoutUseCase> create(
      Provider<UserManager> userManagerProvider,
      Provider<UserCore> userCoreProvider,
      Provider<Context> contextProvider,
      Provider<SendEvent> sendEventProvider,
      Provider<DaypartsNotificationsScheduler> schedulerProvider,
      Provider<DayActionsUseCase> dayActionsUseCaseProvider,
      Provider<ReservoirManager> reservoirManagerProvider) {
    return new LogoutUseCase_Factory(
        userManagerProvider,
        userCoreProvider,
        contextProvider,
        sendEventProvider,
        schedulerProvider,
        dayActionsUseCaseProvider,
        reservoirManagerProvider);
  }
}
