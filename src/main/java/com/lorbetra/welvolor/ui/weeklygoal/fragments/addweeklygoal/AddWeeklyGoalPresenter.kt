/*
 * Keeps the state of the weekly goal screen in two parts: a map from each day of the week to
 * whether it is chosen, and a separate day counter. Besides initData, only increaseDaysCounter and
 * decreaseDaysCounter change the counter. WeeklyGoalIndicator turns that counter into the
 * indicator values, and the welcome-back WeeklyGoalPresenter uses it too. Loading and saving run
 * in a main-dispatcher coroutine scope that attach renews and detach cancels. Each of them first
 * fetches the user id and then calls the profile manager.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.core.TypeOfReminders
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.weeklygoal.utils.WeeklyGoalExtentionKt.settingDefaultDays
import com.lorbetra.welvolor.user.apiclient.UserManager
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The circle indicator of a weekly goal of [days] days: the share of the week in percent, the
 * day-count unit, and the emoji and its text of the goal's intensity (1-2 light, 3-4 moderate,
 * 5-7 intense).
 */
internal class WeeklyGoalIndicator(days: Int) {
    /**
     * Float arithmetic keeps the fraction: with seven enum values, 3 days would give about 42.86
     * rather than 42.
     */
    val progress = days * 100f / DaysOfWeekEnum.values().size
    /**
     * Only exactly 1 takes the singular string; 0 and every other count use the plural.
     */
    val daysTextId = if (days == 1) R.string.weekly_goal_day else R.string.weekly_goal_days
    /**
     * Zero and negative counts also fall to light, and any count above 4 is intense, including
     * counts above 7.
     */
    val emojiId = when {
        days <= 2 -> R.drawable.ic_weekly_goal_light
        days <= 4 -> R.drawable.ic_weekly_goal_moderate
        else -> R.drawable.ic_weekly_goal_intense
    }
    /**
     * Uses the same thresholds as emojiId, so the icon and its text match for every count.
     */
    val emojiTextId = when {
        days <= 2 -> R.string.weekly_goal_level_light
        days <= 4 -> R.string.weekly_goal_level_moderate
        else -> R.string.weekly_goal_level_intense
    }
}

/**
 * Holds the chosen training days of the weekly goal screen, loads the saved goal for editing and
 * saves the goal to the profile.
 */
class AddWeeklyGoalPresenter @Inject constructor(
    private val profileManager: ProfileManager,
    private val userManager: UserManager,
) {

    /**
     * Field-injected, so sendViewEvent and sendClickEvent throw if they are called before
     * injection.
     */
    @Inject
    lateinit var sendEvent: SendEvent

    var view: AddWeeklyGoalContract.View? = null
        private set

    /**
     * For this to equal the number of chosen days, each increase or decrease must go with a
     * matching isEnabledDaysOfWeek call.
     */
    var daysCounter = 0
        private set

    /**
     * Every day starts false. putAll in initData overwrites only the days the saved goal contains.
     */
    val enabledMapDaysOfWeek: MutableMap<DaysOfWeekEnum, Boolean> =
        DaysOfWeekEnum.values().associateWith { false }.toMutableMap()

    /**
     * Replaced on each attach, because a scope cancelled by detach cannot run new coroutines.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun attach(view: AddWeeklyGoalContract.View) {
        this.view = view
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun detach() {
        // Cancelling stops loads and saves that are still running, so their results never reach a
        // detached view.
        scope.cancel()
        view = null
    }

    /**
     * Editing starts from the goal saved in the profile; a new goal starts with no day chosen.
     */
    fun initData(reminder: TypeOfReminders) {
        // Only the edit flow loads; any other reminder type returns before progress is shown.
        if (reminder != TypeOfReminders.EDIT_WEEKLY_GOAL) return
        view?.showProgress()
        scope.launch {
            val userId = userManager.getUserId()
            // A failed user id lookup becomes null, which takes the error branch just like a
            // failed profile call.
            val result = if (userId is Success) profileManager.getWeeklyGoalData(userId.data) else null
            if (result is Success) {
                // A null day map keeps the current choices and still counts as success.
                result.data.enabledDaysOfWeek?.let { enabledMapDaysOfWeek.putAll(it) }
                // A saved goal with Monday, Wednesday and Friday set to true gives 3.
                daysCounter = enabledMapDaysOfWeek.count { it.value }
                onInitDataSuccess()
            } else {
                onInitDataError()
            }
        }
    }

    fun addGoalDays(activityLevel: OnboardingActivityLevel) {
        // Passes the activity level and today's Calendar day number (1 for Sunday through 7 for
        // Saturday) to settingDefaultDays, and hands its result to the view.
        view?.setDefaultDays(
            settingDefaultDays(activityLevel, Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        )
    }

    fun isEnabledDaysOfWeek(daysOfWeek: DaysOfWeekEnum, isEnabled: Boolean) {
        // Records the choice only; the counter and the indicator change only through their own
        // calls.
        enabledMapDaysOfWeek[daysOfWeek] = isEnabled
    }

    fun increaseDaysCounter() {
        daysCounter++
    }

    /**
     * Has no lower bound: decreasing from 0 gives -1, which WeeklyGoalIndicator shows as light.
     */
    fun decreaseDaysCounter() {
        daysCounter--
    }

    /**
     * Reads the counter, not the map, so call it after the counter has changed.
     */
    fun updateIndicatorProgress() {
        val indicator = WeeklyGoalIndicator(daysCounter)
        view?.showIndicatorProgress(
            indicator.progress,
            daysCounter.toString(),
            indicator.daysTextId,
            indicator.emojiId,
            indicator.emojiTextId,
        )
    }

    fun onEditRemindersButtonClicked(reminder: TypeOfReminders) {
        navigateToEditReminders(reminder)
    }

    /**
     * Saves the chosen days (as Calendar day numbers) to the profile, then moves on.
     */
    fun onDoneButtonClicked(reminder: TypeOfReminders) {
        view?.showProgress()
        scope.launch {
            // The map keeps enum declaration order, because toMutableMap of associateWith
            // preserves insertion order and putAll does not reorder existing keys, so the saved
            // days follow that order.
            val days = enabledMapDaysOfWeek.filterValues { it }.keys.map { it.day }
            // A failed user id lookup is passed on as the result, so both kinds of failure reach
            // the same error handling.
            val result = when (val userId = userManager.getUserId()) {
                is Success -> profileManager.updateUserWeeklyGoals(userId.data, days)
                is Failure -> userId
            }
            // A Failure that carries no error is reported with a fallback IllegalStateException.
            when (result) {
                is Success -> onSaveWeeklyGoalsSuccess { it.saveGoalNavigation(reminder) }
                is Failure -> onSaveWeeklyGoalsError(result.error ?: IllegalStateException("Weekly goal not saved"))
            }
        }
    }

    fun sendViewEvent(reminder: TypeOfReminders, screenName: String) {
        sendEvent.sendSnowplowEvent(sendEvent.createSNPLPropertiesMap("view", screenName))
    }

    /**
     * The event value is the current counter as text, for example "3".
     */
    fun sendClickEvent(reminder: TypeOfReminders, screenName: String) {
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                "click",
                screenName,
                elementName = "done",
                elementType = "button",
                eventValue = daysCounter.toString(),
                clickType = "navigationClick",
            )
        )
    }
}
