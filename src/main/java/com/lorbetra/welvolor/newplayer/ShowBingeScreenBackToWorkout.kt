/*
 * Function object for the binge dialog's back-to-workout action: invoking it calls
 * backToWorkoutEvent on the activity's injected presenter.
 */
package com.lorbetra.welvolor.newplayer

import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer

internal class ShowBingeScreenBackToWorkout(
    player: WorkoutForPlayer,
    private val activity: NewWorkoutPlayerActivity,
    bingeWorkouts: Array<WorkoutForPlayer>,
    nextActivityText: String,
    buttonText: String
) : () -> Unit {
    override fun invoke() {
        activity.presenter.backToWorkoutEvent()
    }
}
