/*
 * Runs the daily plan screen: loadDailyPlan fetches dayparts and reminders on an IO coroutine,
 * caches them, and hands them to the attached view on the main thread. The handlers for action
 * checks, action clicks, daypart clicks, reminder saving and quiz choices each build a property
 * map through sendEvent and send it as a Snowplow event. They also call back into the view. attach
 * must come before any handler, and the daypart handlers need a finished load. Every coroutine
 * here is a child of one Job, which detach cancels.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.DayActionsUseCase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.models.DayActionDomainModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyPlanPresenter @Inject constructor(
        private val dayActionsUseCase: DayActionsUseCase,
        private val sendEvent: SendEvent
) : CoroutineScope {

    private lateinit var view: DailyPlanView
    /**
     * Assigned only inside the loadDailyPlan coroutine, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var daypartsList: List<DaypartActions>
    private lateinit var reminderList: List<Reminder>
    /**
     * Used as the screenName of every event map this presenter sends.
     */
    val SCREEN_NAME = "daily_plan"

    fun attach(view: DailyPlanView) {
        this.view = view
    }

    fun detach() {
        // Cancels running work, and coroutines launched on this scope afterwards start already
        // cancelled, so the presenter cannot load again after detach.
        job.cancel()
    }

    fun loadDailyPlan() {
        // Runs on Dispatchers.IO through coroutineContext, and the two queries run one after the
        // other.
        launch {
            daypartsList = dayActionsUseCase.getDaypartActions()
            reminderList = dayActionsUseCase.getAllReminders()
            // View calls must happen on the main thread, so only they switch dispatcher.
            withContext(Dispatchers.Main) {
                view.hideProgressBar()
                view.show(daypartsList, reminderList)
            }
        }

    }

    fun onActionChecked(action: DayActionDomainModel, daypartId: String) {
        // A checked action cannot be unchecked: a popup view event is logged, the popup is shown,
        // and nothing is stored.
        if (action.checked) {
            val map = sendEvent.createSNPLPropertiesMap(screenName = SCREEN_NAME, eventType = "view", elementName = "noUncheck", elementType = "popup")
            sendEvent.sendSnowplowEvent(map)
            return view.showUncheckablePopup()
        }
        // A title equal to "Quiz of the Day", ignoring case, is never checked here and sends no
        // click event.
        if (action.title.compareTo("Quiz of the Day", ignoreCase = true) == 0) {
            return view.showQuizUncheckablePopup()
        }

        // The check is stored before its event is sent, but the click analytics below do not wait
        // for either.
        launch {
            dayActionsUseCase.check(action.id, daypartId)
            dayActionsUseCase.sendCheckedEvent(action.id, daypartId)
        }

        // If no daypart has this id, the click event is skipped, but the check above still runs.
        val dp = daypartsList.find { it.id == daypartId }
        dp?.let {
            // Position is 1-based: the third action gives "3", and an action not in the list gives
            // "0"; the added entries replace any same keys in the map.
            val map = sendEvent.createSNPLPropertiesMap(screenName = SCREEN_NAME, eventType = "click",  elementId = action.id.toString(),
                    elementPosition = (dp.actions.indexOfFirst { it.id == action.id } + 1).toString(),
                    elementMaxPosition = dp.actions.size.toString(),
                    screenContentId = daypartId,
                    screenContentType = "dayPart", elementName = "day_part", clickType = "checkAction",
                    elementType = "action"
            ) + mapOf("segmentNumber" to daypartId, "segmentTotal" to daypartsList.size.toString())
            sendEvent.sendSnowplowEvent(map)
        }
    }

    fun onActionClicked(action: DayActionDomainModel, daypartId: String) {
        val dp = daypartsList.find { it.id == daypartId }
        dp?.let {
            val map = sendEvent.createSNPLPropertiesMap(screenName = SCREEN_NAME, eventType = "click",  elementId = action.id.toString(),
                    elementPosition = (dp.actions.indexOfFirst { it.id == action.id } + 1).toString(),
                    elementMaxPosition = dp.actions.size.toString(),
                    screenContentId = daypartId,
                    screenContentType = "dayPart", elementName = "day_part", clickType = "navigationClick",
                    elementType = "action"
            ) + mapOf("segmentNumber" to daypartId, "segmentTotal" to daypartsList.size.toString())
            sendEvent.sendSnowplowEvent(map)
        }

        // Navigation happens even when the daypart lookup finds nothing.
        view.onActionClicked(daypartId, action.id, action.actionType)
    }

    fun onDaypartClicked(daypartId: Int) {

        // The daypart id is sent as both element id and position.
        val map = sendEvent.createSNPLPropertiesMap(screenName = SCREEN_NAME, eventType = "click",  elementId = daypartId.toString(),
                elementPosition = daypartId.toString(), elementMaxPosition = daypartsList.size.toString(),
                clickType = "navigationClick",
                elementType = "dayPart")
        sendEvent.sendSnowplowEvent(map)

        view.gotoDaypartDetail(daypartId)
    }

    fun saveReminder(daypartId: String, hour: Int, minute: Int) {
        // Room refuses the main thread, so the time is stored in the background.
        launch { dayActionsUseCase.saveReminderTime(daypartId, hour, minute) }
        // The view shows the new time at once, without waiting for the save to finish.
        view.updateDaypartReminder(daypartId, hour, minute)
    }

    fun userDeclinedToTakeQuiz() {
        val map = sendEvent.createSNPLPropertiesMap(screenName = SCREEN_NAME, eventType = "navigationClick",
                elementName = "dont_take_quiz", elementType = "button"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    fun userSelectedToTakeQuiz() {
        val map = sendEvent.createSNPLPropertiesMap(screenName = SCREEN_NAME, eventType = "navigationClick",
                elementName = "take_quiz", elementType = "button"
        )
        sendEvent.sendSnowplowEvent(map)
    }


    /**
     * Parent of every launched coroutine; the getter pairs it with IO for each launch.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
}
