/*
 * Enables the day buttons from enabledMapDaysOfWeek, refreshes the progress indicator, then hides
 * progress.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

fun AddWeeklyGoalPresenter.onInitDataSuccess() {
     view?.enableButtons(enabledMapDaysOfWeek)
    updateIndicatorProgress()
     view?.hideProgress()
}
