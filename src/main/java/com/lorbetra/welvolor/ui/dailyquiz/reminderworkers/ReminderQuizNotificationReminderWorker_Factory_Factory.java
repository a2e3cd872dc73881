/*
 * Builds ReminderQuizNotificationReminderWorker.Factory for dependency injection from two
 * providers: a quiz use case and a login status use case. get draws one value from each provider
 * and passes both through newInstance, so each call returns a fresh Factory built from whatever
 * the providers supply at that moment.
 */
package com.lorbetra.welvolor.ui.dailyquiz.reminderworkers;

import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderQuizNotificationReminderWorker_Factory_Factory implements Factory<ReminderQuizNotificationReminderWorker.Factory> {
  private final Provider<GetQuizUseCase> getQuizUseCaseProvider;

  private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider;

  public ReminderQuizNotificationReminderWorker_Factory_Factory(
      Provider<GetQuizUseCase> getQuizUseCaseProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider) {
    this.getQuizUseCaseProvider = getQuizUseCaseProvider;
    this.loadUserLoginStatusProvider = loadUserLoginStatusProvider;
  }

  @Override
  public ReminderQuizNotificationReminderWorker.Factory get() {
    // The quiz use case is fetched before login status, matching the parameter order of the
    // Factory constructor.
    return newInstance(getQuizUseCaseProvider.get(), loadUserLoginStatusProvider.get());
  }

  public static ReminderQuizNotificationReminderWorker_Factory_Factory create(
      Provider<GetQuizUseCase> getQuizUseCaseProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider) {
    // create only wraps the providers; no provider is called until get runs.
    return new ReminderQuizNotificationReminderWorker_Factory_Factory(getQuizUseCaseProvider, loadUserLoginStatusProvider);
  }

  public static ReminderQuizNotificationReminderWorker.Factory newInstance(
      GetQuizUseCase getQuizUseCase, LoadUserLoginStatusUseCase loadUserLoginStatusUseCase) {
    return new ReminderQuizNotificationReminderWorker.Factory(getQuizUseCase, loadUserLoginStatusUseCase);
  }
}
