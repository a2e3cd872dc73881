/*
 * View contract for quiz detail: show a nullable quiz section, show an error, hide progress.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections

interface DaypartsQuizDetail {
    interface View {
        fun showQuiz(quizSection: TodayGoodLifeSections?)

        fun showErrorMessage()

        fun hideProgressbar()
    }
}
