/*
 * Creates a GetQuizUseCase for dependency injection, taking the repository from the provider on
 * every get call.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuizUseCase_Factory implements Factory<GetQuizUseCase> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  public GetQuizUseCase_Factory(Provider<QuizRepository> quizRepositoryProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public GetQuizUseCase get() {
    return newInstance(quizRepositoryProvider.get());
  }

  public static GetQuizUseCase_Factory create(Provider<QuizRepository> quizRepositoryProvider) {
    return new GetQuizUseCase_Factory(quizRepositoryProvider);
  }

  /**
   * Used by get and by callers that already hold a repository.
   */
  public static GetQuizUseCase newInstance(QuizRepository quizRepository) {
    return new GetQuizUseCase(quizRepository);
  }
}
