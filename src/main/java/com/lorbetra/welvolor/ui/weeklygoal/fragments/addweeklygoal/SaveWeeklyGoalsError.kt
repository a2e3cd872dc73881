/*
 * Logs the throwable with Timber, then hides progress and shows an error message.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

import timber.log.Timber

fun AddWeeklyGoalPresenter.onSaveWeeklyGoalsError(error: Throwable) {
    Timber.e(error)

    view?.hideProgress()
    view?.showErrorMessage()
}
