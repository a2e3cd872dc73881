/*
 * Forwards a chosen quiz option to the presenter together with the quiz fragment's id as a Long.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment
import com.lorbetra.welvolor.goodlife.QuizOption

internal class QuizOptionSelector(
  private val fragment: QuizFragment,
  private val presenter: DaypartsTodayPresenter
) : Function1<QuizOption, Unit> {
  public override operator fun invoke(quizOption: QuizOption): Unit {
    // The !! throws if the fragment has no id.
    val id = fragment.id()!!
    presenter.onQuizOptionSelected(quizOption, id.toLong())
  }
}
