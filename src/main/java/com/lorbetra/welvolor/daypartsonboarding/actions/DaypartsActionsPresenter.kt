/*
 * Loads the four dayparts' action catalogues and the morning reminder off the main thread when a
 * view attaches, and publishes them through LiveData fields that the view observes. As the user
 * picks actions, addAction and removeAction send each choice to the selection LiveData for the
 * matching daypart id. saveMorningTime and saveSelectedActions write the choices through the use
 * case, and the latter then calls view.next on the main thread. attach must run before
 * saveSelectedActions, because view is lateinit and is only assigned there.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions

import androidx.lifecycle.MutableLiveData
import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.db.add
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.remove
import com.lorbetra.welvolor.db.reminder.Daypart
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DaypartsActionsPresenter @Inject constructor(
    val dayActionsUseCase: DayActionsUseCase,
    private val resourceProvider: ResourceProvider
) :
    DaypartsActionsContract.Presenter {
    /**
     * The four selected fields hold the user's picks per daypart and are created lazily on first
     * access; saveSelectedActions skips any whose value is still null.
     */
    override val selectedSleepActions: MutableLiveData<List<DayActionDomainModel>> by lazy {
        MutableLiveData<List<DayActionDomainModel>>()
    }
    override val selectedEveningActions: MutableLiveData<List<DayActionDomainModel>> by lazy {
        MutableLiveData<List<DayActionDomainModel>>()
    }
    override val selectedDayActions: MutableLiveData<List<DayActionDomainModel>> by lazy {
        MutableLiveData<List<DayActionDomainModel>>()
    }
    override val selectedMorningActions: MutableLiveData<List<DayActionDomainModel>> by lazy {
        MutableLiveData<List<DayActionDomainModel>>()
    }
    override val morningReminder: MutableLiveData<Reminder> by lazy {
        MutableLiveData<Reminder>()
    }
    /**
     * These four fields hold each daypart's full catalogue, filled once by attach from the use
     * case result.
     */
    override val sleepActions: MutableLiveData<DaypartDomainModel> by lazy {
        MutableLiveData<DaypartDomainModel>()
    }
    override val eveningActions: MutableLiveData<DaypartDomainModel> by lazy {
        MutableLiveData<DaypartDomainModel>()
    }
    override val dayActions: MutableLiveData<DaypartDomainModel> by lazy {
        MutableLiveData<DaypartDomainModel>()
    }
    override val morningActions: MutableLiveData<DaypartDomainModel> by lazy {
        MutableLiveData<DaypartDomainModel>()
    }
    private lateinit var view: DaypartsActionsContract.View

    /**
     * Parent of scopeIO, so cancelling it in detach cancels every coroutine launched on that
     * scope.
     */
    private var job = Job()
    private val scopeIO = CoroutineScope(job + Dispatchers.IO)

    /**
     * daypartId is compared with the four Daypart ids in turn; an id matching none of them changes
     * nothing.
     */
    override fun addAction(daypartId: String, action: DayActionDomainModel) {
        if (daypartId == Daypart.Morning.id) {
            selectedMorningActions.add(action)
        } else if (daypartId == Daypart.Daytime.id) {
            selectedDayActions.add(action)
        } else if (daypartId == Daypart.Evening.id) {
            selectedEveningActions.add(action)
        } else if (daypartId == Daypart.Sleep.id) {
            selectedSleepActions.add(action)
        }
    }

    override fun attach(view: DaypartsActionsContract.View) {
        this.view = view
        scopeIO.launch {
            when (val result = dayActionsUseCase.getAllDayActions()) {
                is Success<*> -> {
                    // The cast is unchecked, and indices 0 to 3 map to morning, daytime, evening
                    // and sleep, so a non-empty list must hold at least four entries in that
                    // order.
                    val actionsList = result.data as List<DaypartDomainModel>
                    if (actionsList.isNotEmpty()) {
                        // LiveData.value may only be set on the main thread, hence the switch from
                        // the IO dispatcher.
                        withContext(Dispatchers.Main) {
                            morningActions.value = actionsList[0]
                            dayActions.value = actionsList[1]
                            eveningActions.value = actionsList[2]
                            sleepActions.value = actionsList[3]
                            // Preselects the first action of the morning catalogue, so the morning
                            // selection starts with one entry.
                            selectedMorningActions.add(actionsList[0].actions[0])
                        }
                    } else {
                        Timber.d("$actionsList")
                    }
                }
                is Failure -> {
                    Timber.e("Failed to load day actions: ${result.error}")
                }
            }
            // Runs only after the catalogue load finishes in the same coroutine; any result other
            // than Success leaves morningReminder unchanged.
            when (val result = dayActionsUseCase.getReminder(Daypart.Morning.id)) {
                is Success<*> -> {

                    val reminder = result.data as Reminder
                    withContext(Dispatchers.Main){
                        morningReminder.value = reminder
                    }

                }
                else -> {}
            }
        }

    }

    override fun detach() {
        job.cancel()
    }

    /**
     * Uses the same id dispatch as addAction, so an unknown id is ignored here too.
     */
    override fun removeAction(daypartId: String, action: DayActionDomainModel) {
        if (daypartId == Daypart.Morning.id) {
            selectedMorningActions.remove(action)
        } else if (daypartId == Daypart.Daytime.id) {
            selectedDayActions.remove(action)
        } else if (daypartId == Daypart.Evening.id) {
            selectedEveningActions.remove(action)
        } else if (daypartId == Daypart.Sleep.id) {
            selectedSleepActions.remove(action)
        }
    }

    override fun saveMorningTime(hour: Int, minute: Int) {
        // Setting value directly requires this method to be called on the main thread.
        morningReminder.value = Reminder(Daypart.Morning.id, hour, minute)
        // Room refuses the main thread, so the time is stored on the IO scope.
        scopeIO.launch { dayActionsUseCase.saveReminderTime(Daypart.Morning.id, hour, minute) }
    }

    /**
     * Builds one DaypartActions entry for each daypart whose selection is non-null, with display
     * names resolved through resourceProvider.
     */
    override fun saveSelectedActions() {
        val allSelectedActions = mutableListOf<DaypartActions>()
        // Morning is kept only with at least three picks; with two, morning is left out while the
        // other dayparts are still saved.
        if (selectedMorningActions.value != null && selectedMorningActions.value!!.size >= 3) {
            allSelectedActions.add(
                DaypartActions(
                    Daypart.Morning.id,
                    resourceProvider.getString(Daypart.Morning.nameResourceId),
                    selectedMorningActions.value!!
                )
            )
        }
        if (selectedDayActions.value != null) {
            allSelectedActions.add(
                DaypartActions(
                    Daypart.Daytime.id,
                    resourceProvider.getString(Daypart.Daytime.nameResourceId),
                    selectedDayActions.value!!
                )
            )
        }
        if (selectedEveningActions.value != null) {
            allSelectedActions.add(
                DaypartActions(
                    Daypart.Evening.id,
                    resourceProvider.getString(Daypart.Evening.nameResourceId),
                    selectedEveningActions.value!!
                )
            )
        }
        if (selectedSleepActions.value != null) {
            allSelectedActions.add(
                DaypartActions(
                    Daypart.Sleep.id,
                    resourceProvider.getString(Daypart.Sleep.nameResourceId),
                    selectedSleepActions.value!!
                )
            )
        }
        // This coroutine is outside job, so detach does not cancel it; view.next runs on Main only
        // after saveDaypartActions returns.
        GlobalScope.launch {
            dayActionsUseCase.saveDaypartActions(allSelectedActions)
            withContext(Dispatchers.Main) {
                view.next()
            }
        }
    }
}
