/*
 * Declares QuizRepositoryImpl as the singleton-scoped QuizRepository.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import javax.inject.Singleton;

public interface QuizModule {
    @Singleton
    QuizRepository bindQuizRepository(QuizRepositoryImpl quizRepositoryImpl);
}
