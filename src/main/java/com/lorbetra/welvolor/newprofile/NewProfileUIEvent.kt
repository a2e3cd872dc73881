/*
 * Sealed set of profile screen events; object cases carry no data, while class cases carry a show
 * flag, a view with a position, or a category name.
 */
package com.lorbetra.welvolor.newprofile

import android.view.View

sealed class NewProfileUIEvent {
    class ProgressDialog(val show: Boolean) : NewProfileUIEvent()
    object FailedToLoadProfile : NewProfileUIEvent()
    class ShareCalendar(val calendarView: View, val position: Int) : NewProfileUIEvent()
    object GoToSettings : NewProfileUIEvent()
    object GoToEditProfile : NewProfileUIEvent()
    class GoToSessionHistoryDetails(val category: String) : NewProfileUIEvent()
}
