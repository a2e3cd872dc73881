/*
 * Function object that passes the binge dialog's second option to the activity's bingeOptionTwo,
 * which uses the second binged workout.
 */
package com.lorbetra.welvolor.newplayer

import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer

internal class ShowBingeScreenOptionTwo(
    player: WorkoutForPlayer,
    private val activity: NewWorkoutPlayerActivity,
    bingeWorkouts: Array<WorkoutForPlayer>,
    nextActivityText: String,
    buttonText: String
) : () -> Unit {
    override fun invoke() {
        activity.bingeOptionTwo()
    }
}
