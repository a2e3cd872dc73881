/*
 * Retrofit endpoints that read and add one user's weight entries, both on the same path.
 */
package com.bravovex.welvolor.weights

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface WeightsApiClient {

    @GET("mobile_api/v3/users/{id}/weights")
    fun getUserWeights(@Path("id") userId: Long, @Header("Authorization") token: String?): Call<List<WeightApiModel>>

    /**
     * Sends one entry as the JSON body; Void means only the response status matters.
     */
    @POST("mobile_api/v3/users/{id}/weights")
    fun logUserWeight(@Path("id") userId: Long, @Body weight: WeightApiModel, @Header("Authorization") token: String?): Call<Void>
}
