/*
 * Handles a failed today load by logging the exception and hiding loading, without showing any
 * error message.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import timber.log.Timber

internal class LoadTodayFailureHandler(
  private val exception: Exception,
  private val presenter: DaypartsTodayPresenter
) : Function0<Unit> {
  public override operator fun invoke(): Unit {
    Timber.e(exception)
    presenter.view.hideLoading()
  }
}
