/*
 * Hides progress, then calls the supplied callback with this presenter, even when view is null.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

fun AddWeeklyGoalPresenter.onSaveWeeklyGoalsSuccess(onSuccess: (AddWeeklyGoalPresenter) -> Unit) {
    view?.hideProgress()
    onSuccess.invoke(this)
}
