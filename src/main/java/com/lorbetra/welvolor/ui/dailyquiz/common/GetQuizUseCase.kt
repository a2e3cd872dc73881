package com.lorbetra.welvolor.ui.dailyquiz.common

import com.lorbetra.welvolor.core.net.Result
import javax.inject.Inject

/**
 * Kotlin form of GetQuizUseCase.java: its Kotlin callers suspend on loadNextQuiz, which hands on
 * the repository's Result.
 */
class GetQuizUseCase @Inject constructor(
    private val quizRepository: QuizRepository
) {
    suspend fun loadNextQuiz(): Result<Quiz> = quizRepository.loadNextQuiz()
}
