/*
 * Drives a post-workout streak screen. Attaching stores the view and loads the profile's weekly
 * exercise day count into it. initCountsData counts minutes and calories up on screen, and
 * onContinueClicked sends the user to a feedback screen or to the sales flow, depending on feature
 * flags. Every coroutine runs on the main dispatcher under one shared Job, which detach cancels
 * before dropping the view. The field-injected featureFlagManager and payWall must be set before
 * onContinueClicked runs.
 */
package com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday

import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WorkoutStreakOtherOfDayPresenter @Inject constructor(
    private val profileRepository: ProfileRepository,
) : WorkoutStreakOtherOfDayContract.Presenter, CoroutineScope {

    /**
     * Parent of every coroutine launched here; detach cancels only its children, so the job stays
     * active and a later attach can launch new work.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var payWall: PayWall

    private var view: WorkoutStreakOtherOfDayContract.View? = null

    private fun getNumberOfWorkoutInWeek() {
        launch {
            // A failed load or a missing profile falls back to 0 days.
            val weeklyDaysExercise =
                profileRepository.loadProfile().dataOrNull()?.weeklyDaysExercise ?: 0
            view?.updateNumberOfWorkoutInWeekView(weeklyDaysExercise)
        }
    }

    private fun openSalesPage() {
        // While the paywall is already open, the screen closes instead of opening the sales page
        // again.
        if (payWall.isOpen()) {
            view?.closeActivity()
        } else {
            view?.goToSalesPage()
        }
    }

    override fun attach(viewToAttach: WorkoutStreakOtherOfDayContract.View) {
        view = viewToAttach
        getNumberOfWorkoutInWeek()
    }

    override fun detach() {
        // Stops a running count or profile load before the view is released.
        job.cancelChildren()
        view = null
    }

    override fun initCountsData(workoutDuration: Long) {
        launch {
            // Counts minutes and calories up to their targets, one step every 10 ms
            val targetMin = workoutDuration.toInt()
            // Example: workoutDuration 30 gives targetMin 30 and targetCal 200, since 30 * 6.67 =
            // 200.1 is truncated.
            val targetCal = (workoutDuration * 6.67).toInt()
            var counterCal = 0
            var counterMin = 0
            // With targets 30 and 200, minutes stop updating after value 30 while calories go on
            // to 200, so the loop ends after 201 steps. A zero or negative duration ends it after
            // the first step.
            while (true) {
                if (counterMin <= targetMin) view?.updateCountsMin(counterMin)
                if (counterCal <= targetCal) view?.updateCountsCal(counterCal)
                delay(10)
                counterCal++
                counterMin++

                if (counterMin > targetMin && counterCal > targetCal) {
                    break
                }
            }
        }
    }

    override fun initNumberOfWorkoutInWeek() {
        launch {
            val weeklyDaysExercise =
                profileRepository.loadProfile().dataOrNull()?.weeklyDaysExercise ?: 0
            view?.updateNumberOfWorkoutInWeekView(weeklyDaysExercise)
        }
    }

    override fun onContinueClicked(workoutId: Long) {
        // Appeal feedback takes precedence over intensity feedback. If the parent flag is off or
        // neither sub-flag is on, control falls through to openSalesPage.
        if (featureFlagManager.resolve(Features.PostWorkoutFeedback)) {
            if (featureFlagManager.resolve(Features.PostWorkoutAppealFeedback)) {
                view?.goToAppealFeedback(workoutId)
                return
            }
            if (featureFlagManager.resolve(Features.PostWorkoutIntensityFeedback)) {
                view?.goToIntensityFeedback(workoutId)
                return
            }
        }
        openSalesPage()
    }
}
