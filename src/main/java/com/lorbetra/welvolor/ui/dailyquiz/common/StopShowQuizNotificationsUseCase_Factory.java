/*
 * Creates StopShowQuizNotificationsUseCase objects for dependency injection, giving each the
 * repository the provider returns when get is called.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopShowQuizNotificationsUseCase_Factory implements Factory<StopShowQuizNotificationsUseCase> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  public StopShowQuizNotificationsUseCase_Factory(
      Provider<QuizRepository> quizRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public StopShowQuizNotificationsUseCase get() {
    return newInstance(quizRepositoryProvider.get());
  }

  /**
   * Holds the provider without resolving it, so the repository lookup waits until get.
   */
  public static StopShowQuizNotificationsUseCase_Factory create(
      Provider<QuizRepository> quizRepositoryProvider) {
    return new StopShowQuizNotificationsUseCase_Factory(quizRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers already holding a repository.
   */
  public static StopShowQuizNotificationsUseCase newInstance(QuizRepository quizRepository) {
    return new StopShowQuizNotificationsUseCase(quizRepository);
  }
}
