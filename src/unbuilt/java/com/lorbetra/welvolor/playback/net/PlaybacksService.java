/*
 * Retrofit interface for the calls that create and update a playback record. Its paths are
 * resolved against the Retrofit base URL.
 */
package com.lorbetra.welvolor.playback.net;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PlaybacksService {

    @POST("mobile_api/v3/playbacks")
    @Headers("Accept: application/json")
    Call<PlaybacksResponse> createPlayback(@Header("Authorization") String accessToken,
                                           @Body PlaybackRequest playback);

    @PATCH("mobile_api/v3/playbacks/{id}")
    Call<Void> updatePlayback(@Path("id") long playbackId, @Header("Authorization") String accessToken, @Body PlaybackRequest playback);
}
