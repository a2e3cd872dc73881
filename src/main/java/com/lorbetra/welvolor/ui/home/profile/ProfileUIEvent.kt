/*
 * One-shot actions the profile screen raises; parameterless cases are singleton objects, others
 * carry the view, position or category they need.
 */
package com.lorbetra.welvolor.ui.home.profile

import android.view.View

sealed class ProfileUIEvent {
    class ProgressDialog(val show: Boolean) : ProfileUIEvent()
    object FailedToLoadProfile : ProfileUIEvent()
    class ShareCalendar(val calendarView: View, val position: Int) : ProfileUIEvent()
    object GoToSettings : ProfileUIEvent()
    class GoToSessionHistoryDetails(val category: String) : ProfileUIEvent()
    object GoToEditWeeklyGoal : ProfileUIEvent()
}
