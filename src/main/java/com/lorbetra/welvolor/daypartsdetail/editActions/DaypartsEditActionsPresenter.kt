/*
 * Handles editing the list of actions for one daypart. attach stores the view and the daypart id,
 * then loads data on an IO coroutine and posts it to two LiveData fields on the main thread.
 * addAction and removeAction change selectedActions and mark the edit as changed. saveEditedAction
 * then either returns to the view at once, or writes the updated plan through the repository and
 * the use case. attach must run before saveEditedAction, because view is lateinit. detach only
 * cancels the coroutines behind scopeIO, not the save.
 */
package com.lorbetra.welvolor.daypartsdetail.editActions

import androidx.lifecycle.MutableLiveData
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.DayPartRepository
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.daypartsonboarding.editActions.DaypartsEditActionsContract
import com.lorbetra.welvolor.db.add
import com.lorbetra.welvolor.db.remove
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Daypart
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaypartsEditActionsPresenter(
    private val dayActionsUseCase: DayActionsUseCase,
    private val daypartRepository: DayPartRepository,
    private val resourceProvider: ResourceProvider
) : DaypartsEditActionsContract.Presenter {
    /**
     * Holds the one daypart picked from the merged list in attach, and stays null until that load
     * posts it.
     */
    override val actions: MutableLiveData<DaypartDomainModel?> by lazy {
        MutableLiveData<DaypartDomainModel?>()
    }
    /**
     * Holds the editable list; its add and remove calls are extension functions imported from the
     * db package.
     */
    override val selectedActions: MutableLiveData<List<DayActionDomainModel>> by lazy {
        MutableLiveData<List<DayActionDomainModel>>()
    }
    /**
     * Acts as the changed flag; it is set by add or remove and is never reset in this class.
     */
    private var actionChanged = false
    /**
     * Daypart ids are 1-based: id 3 reads index 2 of the merged list in attach and maps to Evening
     * in saveEditedAction.
     */
    private var daypartsId: Int = 0

    override fun addAction(action: DayActionDomainModel) {
        // Once an action is added, saveEditedAction writes the plan instead of only going back.
        selectedActions.add(action)
        if (!actionChanged) actionChanged = true
    }

    private lateinit var view: DaypartsEditActionsContract.View
    private var job: Job = Job()
    /**
     * Cancelling job in detach cancels every coroutine launched in this scope.
     */
    private val scopeIO = CoroutineScope(job + Dispatchers.IO)

    override fun attach(view: DaypartsEditActionsContract.View, daypartsId: Int) {
        this.view = view
        this.daypartsId = daypartsId

        // Both loads run in order in one coroutine, and the second still runs when the first
        // fails.
        scopeIO.launch {
            when (val result = dayActionsUseCase.getAllDayActionsMerged()) {
                is Success -> {
                    val dayPartsList = result.data
                    if (dayPartsList.isNotEmpty()) {
                        // Setting a LiveData value needs the main thread, hence the switch from
                        // IO.
                        withContext(Dispatchers.Main) {
                            // Daypart ids start at 1
                            this@DaypartsEditActionsPresenter
                                .actions.value = dayPartsList[daypartsId - 1]
                        }
                    } else {
                        // An empty list is only logged, so actions keeps its previous value.
                        Timber.d(dayPartsList.toString())
                    }
                }
                is Failure -> {
                    result.error?.let { failure ->
                        Timber.e(failure)
                    }
                }
            }
            // The id is passed as a string; any result other than Success is ignored, leaving
            // selectedActions unset.
            when(val result = dayActionsUseCase.getActions(daypartsId.toString())) {
                is Success -> {
                    val actionsList = result.data
                    withContext(Dispatchers.Main) {
                        // toMutableList hands the LiveData a copy of the loaded list.
                        this@DaypartsEditActionsPresenter
                            .selectedActions.value = actionsList.toMutableList()
                    }
                }
                else -> {}
            }
        }
    }

    override fun detach() {
        job.cancel()
    }

    override fun removeAction(action: DayActionDomainModel) {
        // Removes by action id rather than by the object itself.
        selectedActions.remove(action.id)
        if (!actionChanged) actionChanged = true
    }

    override fun saveEditedAction() {
        if (actionChanged) {
            selectedActions.value?.let {
                // Maps ids 1 to 4 to Morning, Daytime, Evening and Sleep, each with its localized
                // name; any other id yields null.
                val actions: DaypartActions? = when (daypartsId) {
                    1 -> {
                        DaypartActions(
                            Daypart.Morning.id,
                            resourceProvider.getString(Daypart.Morning.nameResourceId),
                            selectedActions.value!!
                        )
                    }
                    2 -> {
                        DaypartActions(
                            Daypart.Daytime.id,
                            resourceProvider.getString(Daypart.Daytime.nameResourceId),
                            selectedActions.value!!
                        )
                    }
                    3 -> {
                        DaypartActions(
                            Daypart.Evening.id,
                            resourceProvider.getString(Daypart.Evening.nameResourceId),
                            selectedActions.value!!
                        )
                    }
                    4 -> {
                        DaypartActions(
                            Daypart.Sleep.id,
                            resourceProvider.getString(Daypart.Sleep.nameResourceId),
                            selectedActions.value!!
                        )
                    }
                    else -> null
                }

                // Runs in GlobalScope, so detach does not cancel the save.
                GlobalScope.launch {
                    val daypartsPlan = dayActionsUseCase.getDaypartActions().toMutableList()
                    // Only the plan entry whose string id matches daypartsId gets the edited
                    // actions; other entries keep their own.
                    daypartsPlan.forEach {
                        if (it.id == daypartsId.toString()) {
                            it.actions = selectedActions.value!!
                        }
                    }

                    // saveDaypartActions runs only after updateDailyPlan succeeds; on Failure the
                    // view shows an error and stays open.
                    when (val result = daypartRepository
                        .updateDailyPlan(daypartsPlan)) {
                        is Success -> {
                            dayActionsUseCase.saveDaypartActions(actions!!)
                            withContext(Dispatchers.Main) {
                                view.goBack(actionChanged)
                            }
                        }
                        is Failure -> result.error?.let { failure ->
                            withContext(Dispatchers.Main) {
                                view.showErrorMessage()
                            }
                        }
                    }
                }
            }
        } else {
            // With no changes, nothing is saved and goBack receives false.
            view.goBack(actionChanged)
        }
    }
}
