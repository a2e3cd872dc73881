/*
 * Logs a click event and navigates, with the event label and destination chosen by reminder type.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

import com.lorbetra.welvolor.core.TypeOfReminders

fun AddWeeklyGoalPresenter.saveGoalNavigation(goalType: TypeOfReminders) {
    when (goalType) {
        TypeOfReminders.SET_WEEKLY_GOAL -> {
            sendClickEvent(goalType, "onboardingSetWeeklyGoal")
             view?.navigateToReminders(goalType)
        }
        TypeOfReminders.EDIT_WEEKLY_GOAL -> {
            sendClickEvent(goalType, "profileEditWeeklyGoal")
             view?.navigateToProfile()
        }
        else -> {}
    }
}
