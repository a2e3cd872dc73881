/*
 * Declares the Retrofit POST that sends an NpsPost, passing the token string unchanged as the
 * Authorization header and asking for JSON. The untyped Call<Any> means callers judge the result
 * only by body presence and status.
 */
package com.lorbetra.welvolor.npsrating.service

import com.lorbetra.welvolor.npsrating.models.NpsPost
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface NpsService {

    @Headers("Accept: application/json")
    @POST("mobile_api/v3/nps")
    fun send(@Header("Authorization") token: String,
             @Body npsPost: NpsPost): Call<Any>

}
