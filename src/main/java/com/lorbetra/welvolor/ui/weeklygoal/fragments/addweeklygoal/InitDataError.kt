/*
 * Hides progress, then shows an error message; both are skipped when view is null.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

fun AddWeeklyGoalPresenter.onInitDataError() {
     view?.hideProgress()
     view?.showErrorMessage()
}
