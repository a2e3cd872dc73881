/*
 * Runs the welcome-back weekly goal step. attach renews the main-dispatcher coroutine scope and
 * starts loading the saved goal, so the goal loads on every attach. The chosen days are kept in a
 * day-to-boolean map and in a separate counter; the view moves the counter through
 * increaseDaysCounter and decreaseDaysCounter. The indicator values come from WeeklyGoalIndicator.
 * A Continue click logs an analytics event, then saves the chosen days and navigates on success.
 */
package com.lorbetra.welvolor.ui.welcome_back.weekly_goal

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.ui.weeklygoal.fragments.addweeklygoal.WeeklyGoalIndicator
import com.lorbetra.welvolor.user.apiclient.UserManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Welcome-back weekly goal step: starts from the goal saved in the profile, keeps the days the
 * user toggles and saves them before the flow goes on.
 */
class WeeklyGoalPresenter @Inject constructor(
    private val profileManager: ProfileManager,
    private val userManager: UserManager,
) : WeeklyGoalContract.Presenter {

    /**
     * Field-injected, so both analytics calls need it set first.
     */
    @Inject
    lateinit var sendEvent: SendEvent

    private var view: WeeklyGoalContract.View? = null
    /**
     * Recounted from the map after each successful load; otherwise only the increase and decrease
     * calls change it.
     */
    private var daysCounter = 0
    /**
     * Every day starts false. Each load overwrites only the days the saved goal contains, and a
     * later attach loads again into the same map.
     */
    private val enabledDaysOfWeek: MutableMap<DaysOfWeekEnum, Boolean> =
        DaysOfWeekEnum.values().associateWith { false }.toMutableMap()
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun attach(view: WeeklyGoalContract.View) {
        this.view = view
        // Each attach gets a new scope, because detach cancels the previous one.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        view.showProgress()
        scope.launch {
            val userId = userManager.getUserId()
            // A failed user id lookup becomes null and takes the error branch.
            val result = if (userId is Success) profileManager.getWeeklyGoalData(userId.data) else null
            if (result is Success) {
                result.data.enabledDaysOfWeek?.let { enabledDaysOfWeek.putAll(it) }
                daysCounter = enabledDaysOfWeek.count { it.value }
                // Goes through the field rather than the attach argument, so nothing reaches a
                // view once detach has cleared the field.
                this@WeeklyGoalPresenter.view?.enableButtons(enabledDaysOfWeek)
                updateIndicatorProgress()
            } else {
                this@WeeklyGoalPresenter.view?.showErrorMessage()
            }
            // Progress is hidden after both success and error.
            this@WeeklyGoalPresenter.view?.hideProgress()
        }
    }

    override fun detach() {
        scope.cancel()
        view = null
    }

    override fun onDoneButtonClicked() {
        // Sent before saving, so the click is logged even when the save fails. Its value is the
        // counter, for example "4".
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                "click",
                SCREEN_NAME,
                elementName = "continue",
                elementType = "button",
                eventValue = daysCounter.toString(),
                clickType = "navigationClick",
            )
        )
        view?.showProgress()
        scope.launch {
            // Only the chosen days are kept, in enum declaration order, and mapped to their day
            // numbers.
            val days = enabledDaysOfWeek.filterValues { it }.keys.map { it.day }
            val result = when (val userId = userManager.getUserId()) {
                is Success -> profileManager.updateUserWeeklyGoals(userId.data, days)
                is Failure -> userId
            }
            // Progress is hidden before either outcome is handled.
            view?.hideProgress()
            when (result) {
                is Success -> view?.navigateToNext()
                is Failure -> view?.showErrorMessage()
            }
        }
    }

    override fun isEnabledDaysOfWeek(day: DaysOfWeekEnum, enabled: Boolean) {
        enabledDaysOfWeek[day] = enabled
    }

    override fun updateIndicatorProgress() {
        val indicator = WeeklyGoalIndicator(daysCounter)
        view?.showIndicatorProgress(
            indicator.progress,
            daysCounter.toString(),
            indicator.daysTextId,
            indicator.emojiId,
            indicator.emojiTextId,
        )
    }

    override fun increaseDaysCounter() {
        daysCounter++
    }

    override fun getDaysCounter(): Int = daysCounter

    override fun decreaseDaysCounter() {
        // Neither counter call is bounded, so decreasing from 0 gives -1.
        daysCounter--
    }

    fun sendViewEvent() {
        sendEvent.sendSnowplowEvent(sendEvent.createSNPLPropertiesMap("view", SCREEN_NAME))
    }

    companion object {
        /**
         * Used as the screen name by both the view event and the click event.
         */
        private const val SCREEN_NAME = "welcomeBackWeeklyGoal"
    }
}
