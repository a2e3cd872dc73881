package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

import fl.Logger2

fun AddWeeklyGoalPresenter.onSaveWeeklyGoalsError(error: Throwable) {
    // The error is logged even if the view has already detached.
    Logger2.e(error)

    view?.hideProgress()
    view?.showErrorMessage()
}
