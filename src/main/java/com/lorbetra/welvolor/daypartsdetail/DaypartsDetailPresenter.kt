/*
 * Drives the daypart detail screen: attach stores the view and daypart id, subscribes to the
 * daypart bus and loads the daypart, and loadData fetches its actions and reminder in the
 * background before passing them to the view on the main thread. The reminder, check and
 * navigation handlers each send an analytics event, then call the use case or view. daypartActions
 * is shared between loading and the check and navigation handlers. detach cancels the single Job
 * behind scope.
 */
package com.lorbetra.welvolor.daypartsdetail

import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.eventsbus.DaypartBus
import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.util.formatTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DaypartsDetailPresenter(
    private val dayActionsUseCase: DayActionsUseCase,
    private val sendEvent: SendEvent
) : DaypartsDetailContract.Presenter {

    lateinit var view: DaypartsDetailContract.View
    private lateinit var daypartId: String
    private lateinit var daypartBus: ReceiveChannel<DaypartBusEvent>
    private var job: Job = Job()
    /**
     * Dispatchers.Default runs every launch here off the main thread, which is why each view call
     * is wrapped in withContext(Dispatchers.Main). The job is never replaced, so after detach
     * cancels it any later launch in this scope is cancelled at once.
     */
    private val scope = CoroutineScope(job + Dispatchers.Default)
    /**
     * Set only by a successful loadData; check and goToActionDetail read it, so calling them
     * before that first success throws because the property is still uninitialised.
     */
    lateinit var daypartActions: DaypartActions

    /**
     * Only quiz answers and ticked actions trigger a reload of both actions and reminder; every
     * other bus event is ignored.
     */
    fun handleDaypartBusEvent(event: DaypartBusEvent) {
        when (event) {
            is DaypartBusEvent.QuizAnswered -> {
                loadData()
            }
            is DaypartBusEvent.ActionTicked -> {
                loadData()
            }
            else -> {}
        }
    }

    override fun attach(view: DaypartsDetailContract.View, daypartId: String) {
        this.view = view
        this.daypartId = daypartId

        daypartBus = DaypartBus.subscribe()
        // reloads the daypart whenever a daypart bus event arrives
        scope.launch(block = {
            daypartBus.consumeEach { event ->
                withContext(Dispatchers.Main) {
                    handleDaypartBusEvent(event)
                }
            }
        })
        loadData()
    }

    override fun saveReminder(hour: Int, minute: Int) {
        val timeString = formatTime(hour, minute)
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "dayPartDetail",
                screenContentType = "dayPart",
                screenContentId = daypartId,
                eventValue = timeString,
                contentType = "reminder_time",
                clickType = "click"
            )
        )
        // The analytics event goes out before and regardless of the save, and the save's result is
        // never reported to the view.
        scope.launch { dayActionsUseCase.saveReminderTime(daypartId, hour, minute) }
    }

    override fun cancelReminder() {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "dayPartDetail",
                screenContentType = "dayPart",
                screenContentId = daypartId,
                elementName = "remove_reminder",
                elementType = "button",
                clickType = "click"
            )
        )
        scope.launch {
            dayActionsUseCase.removeReminder(daypartId)
        }
    }

    override fun loadData() {
        scope.launch {
            // The two fetches run one after the other; a failed actions fetch is skipped silently
            // and the reminder is still requested, while a failed reminder fetch leaves the view's
            // reminder as it was.
            when (val rslt = dayActionsUseCase.getDaypartActions(daypartId)) {
                is Success -> {
                    daypartActions = rslt.data
                    withContext(Dispatchers.Main) {
                        // loadData passes false here, while check passes true after its local
                        // change.
                        view.showDaypart(daypartActions, false)
                    }
                }
                else -> {}
            }

            when (val reminder = dayActionsUseCase.getReminder(daypartId)) {
                is Success -> {
                    withContext(Dispatchers.Main) {
                        view.setReminder(reminder.data)
                    }
                }
                else -> {}
            }
        }
    }

    override fun check(action: DayActionDomainModel, position: Int) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "dayPartDetail",
                screenContentType = "dayPart",
                screenContentId = daypartId,
                elementType = "action",
                elementId = action.id.toString(),
                elementPosition = position.toString(),
                elementMaxPosition = daypartActions.actions.size.toString(),
                clickType = "checkAction"
            )
        )
        daypartActions.actions = (daypartActions.actions
                // mark only the matching action as checked
                .map { me ->
                    if (me.id == action.id) me.copy(checked = true)
                    else me
                })

        // GlobalScope is not tied to job, so this save and the view update that follows still run
        // after detach cancels scope.
        GlobalScope.launch {
            dayActionsUseCase.saveDaypartActions(daypartActions)
            withContext(Dispatchers.Main) {
                view.showDaypart(daypartActions, true)
            }
        }
    }

    override fun goToActionDetail(action: DayActionDomainModel, position: Int) {
        // elementPosition is 1-based here, so position 0 is sent as "1".
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "dayPartDetail",
                screenContentType = "dayPart",
                screenContentId = daypartId,
                elementType = "action",
                elementId = action.id.toString(),
                elementPosition = (position + 1).toString(),
                elementMaxPosition = daypartActions.actions.size.toString(),
                clickType = "navigationClick"
            )
        )
        // Navigation runs directly on the caller's thread and waits for no background work.
        view.goToActionDetail(daypartId, action.id, action.actionType)
    }

    override fun detach() {
        // Cancelling stops the bus consumer, whose consumeEach then cancels the channel, along
        // with any loads or reminder calls still running in scope.
        job.cancel()
    }


    override fun showUncheckablePopup() {
        view.showUncheckablePopup()
    }

    override fun showQuizUncheckablePopup() {
        view.showQuizUncheckablePopup()
    }
}
