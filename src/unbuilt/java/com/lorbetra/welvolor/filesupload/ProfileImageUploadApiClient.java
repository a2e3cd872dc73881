/*
 * Retrofit interface that posts a multipart request to the root path. It sends the map's string
 * fields plus one image part and expects no response body.
 */
package com.lorbetra.welvolor.filesupload;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ProfileImageUploadApiClient {

    @POST("/")
    @Multipart
    Call<Void> uploadFileToStorage(@PartMap Map<String, String> params, @Part MultipartBody.Part image);
}
