/*
 * Opens the reminders screen for the given type; does nothing without an attached view.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

import com.lorbetra.welvolor.core.TypeOfReminders

fun AddWeeklyGoalPresenter.navigateToEditReminders(goalType: TypeOfReminders) {
    view?.navigateToReminders(goalType)
}
