/*
 * Retrofit interface that requests upload settings, sending the given token unchanged as the
 * Authorization header.
 */
package com.lorbetra.welvolor.filesupload;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProfileImageUploadSettingsApiClient {

    @POST("mobile_api/v3/upload_requests")
    Call<UploadSettingsResponse> getUploadSettings(@Header("Authorization") String token);
}
