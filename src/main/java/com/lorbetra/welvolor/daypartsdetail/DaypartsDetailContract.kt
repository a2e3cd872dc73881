/*
 * Pairs a daypart detail View with its Presenter. attach hands the presenter its View and a
 * daypart id, and detach releases them. The presenter's other methods take user input, and the
 * View methods receive results.
 */
package com.lorbetra.welvolor.daypartsdetail

import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.models.DayActionDomainModel

interface DaypartsDetailContract {

    interface View {
        fun showDaypart(daypart: DaypartActions, shallRefresh: Boolean)
        fun goToActionDetail(daypartID: String, actionID: Long, actionType: String)
        fun setReminder(reminder: Reminder)
        fun removeReminder()
        fun showQuizUncheckablePopup()
        fun showUncheckablePopup()
    }

    interface Presenter {
        fun loadData()
        fun attach(view: View, daypartId: String)
        fun detach()
        /**
         * The interface places no range on hour or minute; any checks are left to implementations.
         */
        fun saveReminder(hour: Int, minute: Int)
        fun cancelReminder()
        fun goToActionDetail(action: DayActionDomainModel, position: Int)
        fun check(action: DayActionDomainModel, position: Int)
        fun showQuizUncheckablePopup()
        fun showUncheckablePopup()
    }
}
