/*
 * Exposes loading the next quiz as a single call that forwards to the repository.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common;

import com.lorbetra.welvolor.core.net.Result;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

public final class GetQuizUseCase {
    private final QuizRepository quizRepository;

    @Inject
    public GetQuizUseCase(QuizRepository quizRepository) {
        this.quizRepository = quizRepository;
    }

    /**
     * Suspending call seen from Java: the Object returned is either the Result or the coroutine
     * suspension marker.
     */
    public final Object loadNextQuiz(Continuation<? super Result<Quiz>> continuation) {
        return this.quizRepository.loadNextQuiz(continuation);
    }
}
