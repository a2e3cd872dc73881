/*
 * These are the one-shot instructions the view model sends to the session history screen, and the
 * screen's handler covers each one.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails

sealed class SessionHistoryDetailsUIEvent {
    class ProgressDialog(val show: Boolean) : SessionHistoryDetailsUIEvent()
    class GoToWorkoutDetail(val id: Long) : SessionHistoryDetailsUIEvent()
    class GoToMusicDetail(val id: Long) : SessionHistoryDetailsUIEvent()
    object ShowSalesPage : SessionHistoryDetailsUIEvent()

}
