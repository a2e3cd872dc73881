/*
 * Drives the post-workout weekly-goal screen. On attach it counts this week's dates in the user's
 * first profile calendar, pairs that count with the weekly goal from the profile manager, and
 * hands the resulting model to the view. The continue button goes to appeal or intensity feedback
 * depending on feature flags, and otherwise shows the sales page or closes the screen depending on
 * the paywall. View and click analytics go through SendEvent, and the click event first resolves
 * the user and goal. Call attach before anything that needs the view, because view callbacks made
 * while it is null are silently dropped.
 */
package com.lorbetra.welvolor.ui.workouts.postworkoutindicator

import android.content.res.Resources
import android.os.Handler
import android.os.Looper

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import com.lorbetra.welvolor.ui.home.profile.model.ProfileWeeklyGoalUiModel
import com.lorbetra.welvolor.ui.weeklygoal.utils.getLastDayOfWeek
import com.lorbetra.welvolor.ui.weeklygoal.utils.settingWeeklyGoal
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.model.PostWorkoutProgressDataModel
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.util.convertToLocalDate
import com.lorbetra.welvolor.util.inRange

import timber.log.Timber

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class PostWorkoutProgressPresenter @Inject constructor(
    private val resources: Resources,
    private val userManager: UserManager,
    private val profileManager: ProfileManager,
    private val profileRepository: ProfileRepository,
) :
    PostWorkoutProgressContract.Presenter, CoroutineScope {
    /**
     * These are field-injected after construction, so reading any of these three lateinit fields
     * before injection throws.
     */
    @Inject lateinit var sendEvent: SendEvent
    @Inject lateinit var payWall: PayWall
    @Inject lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Null while detached. Every view call goes through a safe call, so results that arrive after
     * detach are discarded.
     */
    private var view: PostWorkoutProgressContract.View? = null
    /**
     * Runs on Dispatchers.Main, so view callbacks from launched coroutines happen on the main
     * thread. Launches share one Job, which is cancelled on detach (the click event excepted).
     */
    private var job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun attach(viewToAttach: PostWorkoutProgressContract.View) {
        // A cancelled Job refuses new children, so a second attach after detach needs a fresh Job
        // or the weekly progress load would never start.
        if (job.isCancelled) job = Job()
        view = viewToAttach
        getDaysExerciseOfWeek()
    }

    override fun detach() {
        job.cancel()
        view = null
    }

    override fun onContinueClicked(workoutId: Long) {
        // The two inner flags only matter when PostWorkoutFeedback is on, and appeal feedback wins
        // if both are on. With neither inner flag true, control falls through to openSalesPage.
        if (featureFlagManager.resolve(Features.PostWorkoutFeedback)) {
            when {
                featureFlagManager.resolve(Features.PostWorkoutAppealFeedback) -> {
                    view?.goToAppealFeedback(workoutId, true)
                    return
                }
                // With only intensity feedback enabled, the intensity question follows instead of
                // the sales page.
                featureFlagManager.resolve(Features.PostWorkoutIntensityFeedback) -> {
                    view?.goToIntensityFeedback(workoutId)
                    return
                }
            }
        }
        openSalesPage()
    }

    override fun onStartedConfetti() {
        // The posted runnable is not tied to job, so detach does not cancel it. It still fires
        // after the delay, but it does nothing once view is null.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                view?.startAnimationBottomViews()
            },
            CONFETTI_START_DELAY,
        )
    }

    override fun sendClickEvent(screenName: String, daysExerciseOfWeek: String) {
        // A Job of its own: the continue click may close the screen, and detach must not cancel
        // the click event on its way.
        launch(Job()) {
            // If the user id fails, nothing is sent or logged. If the goal lookup fails, only its
            // error, when present, is logged.
            when (val userId = userManager.getUserId()) {
                is Success ->
                    when (val goalActivityModel = profileManager.getWeeklyGoalData(userId.data)) {
                        is Success -> {
                            val payload =
                                sendEvent.createSNPLPropertiesMap(
                                    eventType = "click",
                                    screenName = screenName,
                                    elementName = "weekly_goal_status",
                                    clickType = "navigationClick",
                                    elementType = getGoalStatus(
                                        daysExerciseOfWeek,
                                        goalActivityModel.data.weeklyGoalDaysOfWeek,
                                    ),
                                )
                            sendEvent.sendSnowplowEvent(payload)
                        }
                        is Failure -> {
                            goalActivityModel.error?.let { e -> Timber.e(e) }
                        }
                    }
                is Failure -> {}
            }
        }
    }

    override fun sendViewEvent(screenName: String) {
        val payload = sendEvent.createSNPLPropertiesMap(eventType = "view", screenName = screenName)
        sendEvent.sendSnowplowEvent(payload)
    }

    private fun getGoalStatus(daysExerciseOfWeek: String, goalDays: Int): String {
        // An empty count string yields "0/0" even when the stored goal is nonzero.
        return if (daysExerciseOfWeek != "") {
            "$daysExerciseOfWeek/$goalDays"
        } else {
            DEFAULT_GOAL_STATUS
        }
    }

    private fun getDataModel(daysExercised: Int, goalDays: Int): PostWorkoutProgressDataModel {
        // Both the count and the section texts come from the same two numbers, so the text always
        // matches the counts shown.
        return PostWorkoutProgressDataModel(
            daysExercised,
            goalDays,
            getSectionTexts(daysExercised, goalDays),
            {},
        )
    }

    private fun getDaysExerciseOfWeek() {
        launch {
            val calendar = Calendar.getInstance()
            // Any first day other than Monday is treated as Sunday, so a Saturday-start locale
            // also maps to Sunday.
            val firstDayOfWeek =
                when (calendar.firstDayOfWeek) {
                    Calendar.MONDAY -> DayOfWeek.MONDAY
                    else -> DayOfWeek.SUNDAY
                }
            // Any last day other than Sunday falls back to Saturday.
            val lastDayOfWeek =
                when (calendar.getLastDayOfWeek()) {
                    Calendar.SUNDAY -> DayOfWeek.SUNDAY
                    else -> DayOfWeek.SATURDAY
                }

            // Each failed lookup becomes null instead of aborting. A missing profile gives zero
            // days, and a missing user id or goal gives a goal of 0, so initViews still runs.
            val user = profileRepository.loadProfile().dataOrNull()
            val userId = userManager.getUserId().dataOrNull()
            val currentUserData =
                if (userId != null) {
                    profileManager.getWeeklyGoalData(userId).dataOrNull()
                } else {
                    null
                }
            val activityDays =
                user?.calendars?.getOrNull(0)?.calendarDates ?: listOf()
            // Take a Wednesday with Monday start and Sunday end: this gives the Monday before and
            // the Sunday after. previousOrSame and nextOrSame keep today when today is itself the
            // boundary day.
            val startGoalDate = LocalDate.now().with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
            val endGoalDate = LocalDate.now().with(TemporalAdjusters.nextOrSame(lastDayOfWeek))
            // Only the first calendar is read, and every date entry in it that falls between the
            // two bounds adds one.
            val daysExercised = activityDays.count { it.convertToLocalDate().inRange(startGoalDate, endGoalDate) }
            view?.initViews(getDataModel(daysExercised, currentUserData?.weeklyGoalDaysOfWeek ?: 0))
        }
    }

    private fun getSectionTexts(daysExercised: Int, goalDays: Int): ProfileWeeklyGoalUiModel {
        return daysExercised.settingWeeklyGoal(resources, goalDays)
    }

    /**
     * If the paywall is already open, the activity is closed instead of the sales page being
     * opened again.
     */
    private fun openSalesPage() {
        if (payWall.isOpen()) {
            view?.closeActivity()
        } else {
            view?.goToSalesPage()
        }
    }

    private companion object {
        /**
         * The delay in milliseconds before the bottom views start animating, passed to
         * postDelayed.
         */
        const val CONFETTI_START_DELAY = 550L

        const val DEFAULT_GOAL_STATUS = "0/0"
    }
}
