package com.lorbetra.welvolor.playback.net

import com.google.gson.annotations.SerializedName

/**
 * Body of the playbacks endpoints: a new playback of a workout or song (createPlayback), or the
 * progress of an existing one (updatePlayback). Kept as JSON when a request fails, to be sent again
 * later.
 */
data class PlaybackRequest(
    @SerializedName("playback_id")
    val playbackId: Long = 0L,
    @SerializedName("session_id")
    val workoutId: Long,
    @SerializedName("progress")
    val progress: Double = 0.0,
    @SerializedName("completed")
    val completed: Boolean = false,
    @SerializedName("session_type")
    val sessionType: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("source_id")
    var sourceId: Long? = null
)
