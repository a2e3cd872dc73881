/*
 * Retrofit endpoint posting a multipart form, string fields plus one file part, to the base URL
 * root.
 */
package com.lorbetra.welvolor.filesupload

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ProfileImageUploadApiClient {
    @Multipart
    @POST("/")
    fun uploadFileToStorage(@PartMap params: Map<String, String>, @Part file: MultipartBody.Part): Call<Void>
}
