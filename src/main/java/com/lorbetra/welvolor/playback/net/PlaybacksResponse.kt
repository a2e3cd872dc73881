/*
 * Gson model of the server's playback reply, mapping JSON "id" to playbackId.
 */
package com.lorbetra.welvolor.playback.net

import com.google.gson.annotations.SerializedName

data class PlaybacksResponse(
    @SerializedName("id")
    var playbackId: Long
)
