/*
 * Commands the activity runs once each: toggle the progress bar, open a workout or music item by
 * id, or show sales.
 */
package com.lorbetra.welvolor.ui.home.profile.sessionHistoryDetails

sealed class SessionHistoryDetailsUIEvent {

    class ProgressDialog(val show: Boolean) : SessionHistoryDetailsUIEvent()
    class GoToWorkoutDetail(val id: Long) : SessionHistoryDetailsUIEvent()
    class GoToMusicDetail(val id: Long) : SessionHistoryDetailsUIEvent()
    object ShowSalesPage : SessionHistoryDetailsUIEvent()
}
