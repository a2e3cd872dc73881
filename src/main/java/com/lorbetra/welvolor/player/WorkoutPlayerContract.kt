/*
 * Declares both sides of the workout player's view–presenter pair. View lists what the presenter
 * can ask the screen to do: seek, end playback, open the sales page or binge screen, update the
 * skip button, jump seconds and resume after a binge. Presenter lists the calls the screen makes
 * for playback setup, seeking, analytics events, playing-state reports and completion. attach and
 * detach take and drop the presenter's View.
 */
package com.lorbetra.welvolor.player

import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.newvideoplayer.models.PlayingState
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutForPlayer
import com.lorbetra.welvolor.newvideoplayer.models.WorkoutPart
import com.lorbetra.welvolor.settings.workoutdetailmusic.models.WorkoutDetailMusicSettingInitialiseModel

interface WorkoutPlayerContract {

    interface View {

        fun seekToPosition(positionMs: Long)

        fun endPlayback(success: Boolean)

        fun goToSalesPage()

        /**
         * Gets the two workouts to offer plus a map from Int keys to WorkoutMeta.
         */
        fun launchBinge(
            first: WorkoutForPlayer,
            second: WorkoutForPlayer,
            popularWithMeta: Map<Int, WorkoutMeta>
        )

        fun updatePlayingStateId(playingStateId: Long)

        /**
         * show toggles the skip button, and skipToSeconds is where a skip would land.
         */
        fun updateSkipButton(show: Boolean, skipToSeconds: Int)

        fun goToCompletedFirstOfDay()

        fun goToCompletedOtherOfDay()

        fun goForwardSeconds(seconds: Int)

        fun goBackwardSeconds(seconds: Int)

        fun resumePlaybackAfterBinge()

    }

    interface Presenter {

        fun attach(v: WorkoutPlayerContract.View)

        fun detach()

        fun fetchBinges(previousWorkout: WorkoutForPlayer)

        fun createPlayback(playingState: PlayingState)

        fun calculateTotalWorkoutTime(workoutParts: List<WorkoutPart>): Long

        fun getVideoUrl(playingState: PlayingState): String

        fun tenSecondsForwardClicked()

        fun tenSecondsBackClicked()

        fun skipIntroEvent(sessionId: String)

        fun playerSeekToPosition(positionMs: Long)

        fun workoutBroadcastEvent(sessionId: String)

        fun workoutMetaData(sessionId: String, playingState: PlayingState)

        fun workoutStartedEvent(sessionId: String, workoutId: String)

        fun startedWorkoutViewEvent(sessionId: String)

        fun workoutCancelledEvent(sessionId: String)

        fun reportPlayingState(playingState: PlayingState, deviceId: String, durationSeconds: Long)

        /**
         * isCompleted defaults to true, so a call that passes only playingState and a named
         * sessionId reports the workout as completed.
         */
        fun workoutCompleted(
            playingState: PlayingState,
            isCompleted: Boolean = true,
            sessionId: String
        )

        fun workoutMusicSelectEvent(
            musicId: Int,
            previousId: Int,
            musicTitle: String,
            workoutId: String
        )

        fun onEndedPlayback()

        fun workoutCompletedEvent(sessionId: String, workoutId: String)

        /**
         * A nullable property that every presenter implementation must hold, alongside the music
         * selection calls.
         */
        var modelMusicSetting: WorkoutDetailMusicSettingInitialiseModel?

        fun workoutMusicSelectSNPL(
            musicId: Int,
            previousId: Int,
            musicTitle: String,
            position: Float,
            workoutId: String
        )
    }
}
