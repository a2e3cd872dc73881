/*
 * Declares the two roles of the edit-actions screen. The view can close with a changed flag, log a
 * click and show an error. The presenter exposes the daypart and selected actions as LiveData and
 * accepts attach, add, remove, save and detach calls.
 */
package com.lorbetra.welvolor.daypartsonboarding.editActions

import androidx.lifecycle.MutableLiveData
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel

interface DaypartsEditActionsContract {

    interface View {
        fun goBack(actionChanged: Boolean)
        fun sendClickEvent()
        fun showErrorMessage()
    }

    interface Presenter {
        fun attach(view: View, daypartId: Int)
        fun detach()

        val selectedActions: MutableLiveData<List<DayActionDomainModel>>
        val actions: MutableLiveData<DaypartDomainModel?>

        fun addAction(action: DayActionDomainModel)

        fun removeAction(action: DayActionDomainModel)

        fun saveEditedAction()
    }
}
