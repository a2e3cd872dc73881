/*
 * Handles a failed today load by logging the throwable, hiding loading and showing the error
 * message.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import timber.log.Timber

internal class LoadTodayErrorHandler(
  private val error: Throwable,
  private val presenter: DaypartsTodayPresenter
) : Function0<Unit> {
  public override operator fun invoke(): Unit {
    Timber.e(error)
    presenter.view.hideLoading()
    presenter.view.showErrorMessage()
  }
}
