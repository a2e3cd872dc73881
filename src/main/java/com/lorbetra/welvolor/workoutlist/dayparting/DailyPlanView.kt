/*
 * Defines what the daily plan screen must render: loaded dayparts with their reminders, a progress
 * bar and an error message.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.DailyPlanContainingView
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Reminder

interface DailyPlanView: DailyPlanContainingView {
    fun showErrorMessage()
    fun show(dayparts: List<DaypartActions>, reminders: List<Reminder>)
    fun showProgressBar()
    fun hideProgressBar()
}
