/*
 * Callbacks from a quiz widget: swap in another quiz section, or report an answer id.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections

interface QuizWidgetInteractionsHandler {
    fun replaceQuiz(newQuiz: TodayGoodLifeSections.QuizSection)
    fun quizAnswered(quizAnswerId: Long)
}
