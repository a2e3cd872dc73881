/*
 * Declares the two sides of the player screen's presenter/view split. The activity implements View
 * and sends user actions, seeks, binge choices and the various events to Presenter. The presenter
 * answers through View callbacks that seek, update the skip button, show the binge screen or end
 * playback. The activity calls attach in onResume and detach in onDestroy.
 */
package com.lorbetra.welvolor.newplayer

import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.newvideoplayer.models.PlayingState
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutPart

interface NewWorkoutPlayerContract {
    interface Presenter {
        fun attach(view: View)

        fun detach()

        fun createPlayback(playingState: PlayingState)

        fun reportPlayingState(playingState: PlayingState, contentType: String)

        fun playClicked()
        fun pauseClicked()

        /**
         * Position in milliseconds; the ten-second skips can pass values below zero.
         */
        fun playerSeekToPosition(newPosition: Long)

        fun fetchBinges(workout: WorkoutForPlayer)

        /**
         * Returns milliseconds; the activity rounds the result to whole seconds for
         * PlayingState.totalWorkoutTime.
         */
        fun calculateTotalWorkoutTime(parts: List<WorkoutPart>): Long

        fun getVideoUrl(playingState: PlayingState): String

        fun startedWorkoutViewEvent(videoID: String)

        fun workoutStartedEvent(videoID: String, contentType: String)
        fun workoutCompletedEvent(videoID: String, contentType: String)
        fun workoutCancelledEvent(videoID: String)
        fun workoutBroadcastEvent(videoID: String)
        fun workoutMusicSelectEvent(position: Int, length: Int, name: String, videoID: String)
        fun workoutMusicSelectSNPL(position: Int, length: Int, name: String, volume: Float, videoID: String)
        fun workoutMusicEvent(videlID: String)
        fun workoutMusicVolumeSelect(position: Int, length: Int, name: String, volume: Float, videoID: String)
        fun skipIntroEvent(videoID: String)

        fun workoutMetaData(workoutID: String, playingState: PlayingState)
        /**
         * navigateUp defaults to true, but every call in the activity passes false.
         */
        fun workoutCompleted(playingState: PlayingState, navigateUp: Boolean = true, contentType: String)

        fun tenSecondsBackClicked()

        fun tenSecondsForwardClicked()
    }

    interface View {

        fun endPlayback(shouldGoToStreak: Boolean)

        fun goToSalesPage()

        fun launchBinge(binge: WorkoutForPlayer, metadata: Map<Int, WorkoutMeta>)

        fun showBingeScreen(
            bingeWorkouts: Array<WorkoutForPlayer>,
            nextActivityText: String,
            buttonText: String
        )

        /**
         * Delivers the id for the playback requested by createPlayback; until then playbackId
         * stays 0 and each onResume asks again.
         */
        fun updatePlayingStateId(playbackId: Long)

        fun goForwardSeconds(seconds: Int)

        fun goBackwardSeconds(seconds: Int)

        fun seekToPosition(newPosition: Long)

        /**
         * text is a string resource id.
         */
        fun updateSkipButton(isVisible: Boolean, text: Int)

        fun showErrorMessage(msg: String)
    }
}
