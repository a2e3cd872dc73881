/*
 * Loads one day action for the detail screen on a background coroutine and delivers it to the
 * attached view on the main thread. It first asks the use case for the action directly. If that
 * fails with an error, it searches the merged list of all day actions for the same daypart and
 * action id. If that lookup also fails with an error, the view is told to cancel. It also sends an
 * analytics view event tagged with the last requested action id.
 */
package com.lorbetra.welvolor.daypartsactions

import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.util.getAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaypartsReminderDetailPresenter(
    private val dayActionsUseCase: DayActionsUseCase,
    private val sendEvent: SendEvent,
) : DaypartsReminderDetailContract.Presenter {
    lateinit var view: DaypartsReminderDetailContract.View
    /**
     * The scope is built on this job, so cancelling it in detach stops a pending load. The job is
     * never replaced, so coroutines launched after detach do not run.
     */
    private var job: Job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Default)
    private var daypartId: String = ""
    /**
     * Holds -1 until loadDayPart stores a requested id, and sendViewEvent reports it either way.
     */
    private var actionId: Long = -1

    override fun attach(view: DaypartsReminderDetailContract.View) {
        this.view = view
    }

    override fun detach() {
        job.cancel()
    }

    override fun loadDayPart(daypartId: String, actionId: Long) {
        this.daypartId = daypartId
        this.actionId = actionId
        scope.launch {
            val response = dayActionsUseCase.getAction(daypartId, actionId)
            when (response) {
                is Success<DayActionDomainModel> -> {
                    val dap = response.data
                    // The direct lookup always marks the action as selected, whereas the fallback
                    // passes the model's own flag.
                    withContext(Dispatchers.Main) { view.loadActionReminder(dap, true) }
                }

                is Failure -> {
                    if (response.error != null) {
                        val error = response.error
                        // fall back to searching the merged list of all day actions
                        val response2 = dayActionsUseCase.getAllDayActionsMerged()
                        when (response2) {
                            is Success -> {
                                val dap = response2.data.getAction(daypartId, actionId)
                                // If the action is absent from the merged list, the view is
                                // neither updated nor cancelled, so its progress bar remains.
                                if (dap != null) {
                                    withContext(Dispatchers.Main) {
                                        view.loadActionReminder(dap, dap.selected)
                                    }
                                }
                            }
                            is Failure -> {
                                if (response2.error != null) {
                                    withContext(Dispatchers.Main) {
                                        view.cancel()
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun sendViewEvent() {
        val sse =  sendEvent.createSNPLPropertiesMap(
            "view",
            "actionDetail",
            "action",
            actionId.toString()
        )
        sendEvent.sendSnowplowEvent(sse)
    }
}
