/*
 * Function object that calls resumePlaybackAfterBinge, which either completes the workout or
 * resumes playback depending on its video parts.
 */
package com.lorbetra.welvolor.newplayer

import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer

internal class ShowBingeScreenResumePlayback(
    player: WorkoutForPlayer,
    private val activity: NewWorkoutPlayerActivity,
    bingeWorkouts: Array<WorkoutForPlayer>,
    nextActivityText: String,
    buttonText: String
) : () -> Unit {
    override fun invoke() {
        activity.resumePlaybackAfterBinge()
    }
}
