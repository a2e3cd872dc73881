/*
 * Retrofit endpoints that create a playback by POST, returning a parsed PlaybacksResponse, and
 * update one by its numeric id through PATCH.
 */
package com.lorbetra.welvolor.playback.net

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface PlaybacksService {

    @POST("mobile_api/v3/playbacks")
    @Headers("Accept: application/json")
    fun createPlayback(
        @Header("Authorization") token: String,
        @Body playbackRequest: PlaybackRequest
    ): Call<PlaybacksResponse>

    /**
     * Returns Call<Void>, so no response body is converted for updates.
     */
    @PATCH("mobile_api/v3/playbacks/{id}")
    fun updatePlayback(
        @Path("id") playbackId: Long,
        @Header("Authorization") token: String,
        @Body playbackRequest: PlaybackRequest
    ): Call<Void>
}
