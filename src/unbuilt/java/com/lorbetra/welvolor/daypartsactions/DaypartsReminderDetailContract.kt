/*
 * Pairs a view that shows one day action's reminder and can cancel with a presenter that attaches
 * to it, reports view and tick events, then detaches.
 */
package com.lorbetra.welvolor.daypartsactions

import com.lorbetra.welvolor.models.DayActionDomainModel

interface DaypartsReminderDetailContract {
  interface View {
    fun loadActionReminder(action: DayActionDomainModel, inDailyPlan: Boolean)
    fun cancel()
  }

  interface Presenter {
    fun attach(view: View, daypartId: String, actionId: Long)
    fun sendViewEvent()
    fun sendActionTickedEvent()
    fun detach()
  }
}
