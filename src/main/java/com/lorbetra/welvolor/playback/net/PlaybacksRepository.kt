package com.lorbetra.welvolor.playback.net

import com.lorbetra.welvolor.core.net.Result

/**
 * Creates playbacks of workouts and songs and reports their progress; playbacks that could not be
 * sent are kept and sent again by restoreUnpublishedPlaybacks.
 */
interface PlaybacksRepository {

    suspend fun createPlayback(workoutId: Long, source: String?, sourceId: Long?, sessionType: String): Result<PlaybacksResponse>

    suspend fun updatePlayback(
        workoutId: Long,
        playbackId: Long,
        completed: Boolean,
        progress: Double,
        source: String? = null,
        sourceId: Long? = null
    ): Result<Boolean>

    fun restoreUnpublishedPlaybacks()
}
