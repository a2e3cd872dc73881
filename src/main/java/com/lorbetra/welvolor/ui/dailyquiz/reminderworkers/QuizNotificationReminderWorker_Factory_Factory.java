/*
 * Builds the nested Factory type of QuizNotificationReminderWorker for dependency injection from
 * four providers. The constructor and create only store the providers. Each call to get pulls one
 * value from every provider and hands them to newInstance, which calls the Factory constructor
 * with the same four values in the same order. No built Factory is kept here, so every get call
 * returns a new one.
 */
package com.lorbetra.welvolor.ui.dailyquiz.reminderworkers;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase;
import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase;
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizNotificationReminderWorker_Factory_Factory implements Factory<QuizNotificationReminderWorker.Factory> {
  /**
   * Each provider field is final and is set only in the constructor. The field order matches the
   * argument order of the Factory constructor.
   */
  private final Provider<GetQuizUseCase> getQuizUseCaseProvider;

  private final Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider;

  private final Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  public QuizNotificationReminderWorker_Factory_Factory(
      Provider<GetQuizUseCase> getQuizUseCaseProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
      Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    this.getQuizUseCaseProvider = getQuizUseCaseProvider;
    this.loadUserLoginStatusProvider = loadUserLoginStatusProvider;
    this.stopShowQuizNotificationsUseCaseProvider = stopShowQuizNotificationsUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public QuizNotificationReminderWorker.Factory get() {
    // Providers are read in the order quiz, login status, stop-notifications, event sender. If a
    // provider throws, the build stops before any Factory exists and the later providers are not
    // read.
    return newInstance(getQuizUseCaseProvider.get(), loadUserLoginStatusProvider.get(), stopShowQuizNotificationsUseCaseProvider.get(), sendEventProvider.get());
  }

  public static QuizNotificationReminderWorker_Factory_Factory create(
      Provider<GetQuizUseCase> getQuizUseCaseProvider,
      Provider<LoadUserLoginStatusUseCase> loadUserLoginStatusProvider,
      Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider,
      Provider<SendEvent> sendEventProvider) {
    return new QuizNotificationReminderWorker_Factory_Factory(getQuizUseCaseProvider, loadUserLoginStatusProvider, stopShowQuizNotificationsUseCaseProvider, sendEventProvider);
  }

  /**
   * This static entry skips the providers, so callers that already hold the four values can build
   * the Factory directly.
   */
  public static QuizNotificationReminderWorker.Factory newInstance(GetQuizUseCase getQuizUseCase,
      LoadUserLoginStatusUseCase loadUserLoginStatusUseCase,
      StopShowQuizNotificationsUseCase stopShowQuizNotificationsUseCase, SendEvent sendEvent) {
    return new QuizNotificationReminderWorker.Factory(getQuizUseCase, loadUserLoginStatusUseCase, stopShowQuizNotificationsUseCase, sendEvent);
  }
}
