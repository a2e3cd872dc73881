/*
 * Sets out what the dayparts actions screen and its presenter expect of each other. The view only
 * needs a next step, while the presenter takes per-daypart add and remove calls and exposes
 * LiveData for each daypart's actions and selections.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions

import androidx.lifecycle.MutableLiveData
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel

interface DaypartsActionsContract {
    interface View {
        fun next()
    }

    interface Presenter {
        fun saveMorningTime(hour: Int, minute: Int)
        /**
         * Both take the daypart id the adapter was built with, so selections are kept per daypart.
         */
        fun addAction(daypartId: String, action: DayActionDomainModel)
        fun removeAction(daypartId: String, action: DayActionDomainModel)
        fun saveSelectedActions()

        fun attach(view: DaypartsActionsContract.View)
        fun detach()

        val morningReminder: MutableLiveData<Reminder>
        val morningActions: MutableLiveData<DaypartDomainModel>
        val dayActions: MutableLiveData<DaypartDomainModel>
        val eveningActions: MutableLiveData<DaypartDomainModel>
        val sleepActions: MutableLiveData<DaypartDomainModel>

        val selectedMorningActions: MutableLiveData<List<DayActionDomainModel>>
        val selectedDayActions: MutableLiveData<List<DayActionDomainModel>>
        val selectedEveningActions: MutableLiveData<List<DayActionDomainModel>>
        val selectedSleepActions: MutableLiveData<List<DayActionDomainModel>>
    }
}
