/*
 * Retrofit endpoint that fetches the user model, authorised by the caller-supplied token.
 */
package com.lorbetra.welvolor.user.apiclient

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface UserApiClient {
    /**
     * Returning a Call lets the caller choose between execute and enqueue.
     */
    @GET("mobile_api/v3/users/1")
    fun fetchUser(@Header("Authorization") token: String): Call<UserApiModel>
}
