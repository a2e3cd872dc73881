/*
 * Retrofit endpoint requesting upload settings by POST, sending the caller's token unchanged as
 * the Authorization header.
 */
package com.lorbetra.welvolor.filesupload

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface ProfileImageUploadSettingsApiClient {
    @POST("mobile_api/v3/upload_requests")
    fun getUploadSettings(@Header("Authorization") token: String): Call<UploadSettingsResponse>
}
