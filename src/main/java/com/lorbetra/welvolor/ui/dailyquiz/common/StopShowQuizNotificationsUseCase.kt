/*
 * Decides whether quiz notifications should stop by comparing today with the last date a quiz
 * notification was opened.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.abs

class StopShowQuizNotificationsUseCase @Inject constructor(
    private val quizRepository: QuizRepository
){

    companion object {
        const val COUNT_DAYS = 8
    }

    fun needStopShowNotification(): Boolean {
        val lastDate = quizRepository.lastDateOpenQuizNotifications()
        // abs makes the direction irrelevant: a date 9 days away gives 9 > 8, which is true, while
        // exactly 8 days gives false.
        return abs(ChronoUnit.DAYS.between(LocalDate.now(), lastDate)) > COUNT_DAYS
    }
}
