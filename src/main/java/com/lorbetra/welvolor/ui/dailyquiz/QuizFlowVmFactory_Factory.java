/*
 * Supplies QuizFlowVmFactory instances for dependency injection. Each get call pulls a repository
 * and an event sender from the two providers and builds a new factory object from them.
 */
package com.lorbetra.welvolor.ui.dailyquiz;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizFlowVmFactory_Factory implements Factory<QuizFlowVmFactory> {
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SendEvent> sendEventProvider;

  public QuizFlowVmFactory_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public QuizFlowVmFactory get() {
    return newInstance(quizRepositoryProvider.get(), sendEventProvider.get());
  }

  /**
   * Only wraps the providers, and nothing is resolved until get is called.
   */
  public static QuizFlowVmFactory_Factory create(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SendEvent> sendEventProvider) {
    return new QuizFlowVmFactory_Factory(quizRepositoryProvider, sendEventProvider);
  }

  /**
   * Static path used by get and by callers that already hold both dependencies.
   */
  public static QuizFlowVmFactory newInstance(QuizRepository quizRepository, SendEvent sendEvent) {
    return new QuizFlowVmFactory(quizRepository, sendEvent);
  }
}
