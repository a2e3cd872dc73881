package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Loads a workout's details by id and, on success, switches to the main thread to either start
 * playback or open the sales page. Playback runs when the content is free or the paywall reports
 * open. The bare false argument fills the parameter that sits between bingeSpeech and
 * recommendedSongs. A Failure that carries an error is only logged, while a Failure without one,
 * or any other result, does nothing.
 */
suspend fun DaypartsTodayPresenter.playSandwichAction(contentId: Long, free: Boolean) {
    val result = loadWorkoutDetailsUseCase.loadDetailForId(contentId).await()
    if (result is Success) {
        val detail = result.data

        withContext(Dispatchers.Main) {
            if (free || payWall.isOpen()) {
                view.playWorkout(
                    contentId = detail.id,
                    videoTitle = detail.title,
                    videoMetadata = detail.metadata,
                    videoPlaylist = detail.video.playlistUrl,
                    videoMp4 = detail.video.highQualityMp4Url,
                    thumbUrl = detail.image.thumb,
                    duration = detail.duration,
                    bingeSpeech = detail.bingeSpeech,
                    false,
                    recommendedSongs = detail.recommendedSongs,
                )
            } else {
                //Show sales
                view.goToSalesPage()
            }
        }
    }
    if (result is Failure) {
        val error = result.error
        if (error != null) {
            Timber.e(error)
        }
    }
}
