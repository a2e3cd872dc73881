/*
 * Callbacks that a daily-plan host view handles: action taps, daypart navigation, reminder times
 * and uncheckable popups.
 */
package com.lorbetra.welvolor

interface DailyPlanContainingView {

    fun onActionClicked(daypartID: String, actionID: Long, actionType: String)
    fun gotoDaypartDetail(partOfDay: Int)
    fun updateDaypartReminder(daypartId: String, hour: Int, minute: Int)
    fun showUncheckablePopup()
    fun showQuizUncheckablePopup()
}
