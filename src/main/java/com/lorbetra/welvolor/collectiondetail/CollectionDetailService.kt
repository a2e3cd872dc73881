/*
 * Retrofit endpoint for one collection: a GET by id that requests JSON and sends the token as the
 * Authorization header.
 */
package com.lorbetra.welvolor.collectiondetail

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface CollectionDetailService {
    /**
     * The {id} in the path is filled from collectionId, so id 7 requests
     * mobile_api/v3/collections/7.
     */
    @Headers("Accept: application/json")
    @GET("mobile_api/v3/collections/{id}")
    fun fetchCollectionDetails(
            @Header("Authorization") token: String,
            @Path("id") collectionId: Long
    ): Call<CollectionDetail>
}
