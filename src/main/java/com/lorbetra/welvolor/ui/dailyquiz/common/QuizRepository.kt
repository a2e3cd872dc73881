package com.lorbetra.welvolor.ui.dailyquiz.common

import com.lorbetra.welvolor.core.net.Result
import java.time.LocalDate

/**
 * Kotlin form of QuizRepository.java (whose Continuation-taking methods are suspend functions), so
 * that QuizRepositoryImpl can override them and Kotlin callers can suspend on them. Only
 * lastDateOpenQuizNotifications is a plain synchronous call.
 */
interface QuizRepository {
    fun lastDateOpenQuizNotifications(): LocalDate

    suspend fun loadNextQuiz(): Result<Quiz>

    suspend fun markOpenQuizNotificationDate()
}
