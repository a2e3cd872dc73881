/*
 * Retrofit definition of the JSON request that lists every collection.
 */
package com.lorbetra.welvolor.allcollections

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface AllCollectionsService {
    /**
     * The caller supplies the Authorization header value as is.
     */
    @GET("mobile_api/v3/collections")
    @Headers("Accept: application/json")
    fun getAllCollections(
        @Header("Authorization") token: String
    ): Call<List<Collection>>
}
