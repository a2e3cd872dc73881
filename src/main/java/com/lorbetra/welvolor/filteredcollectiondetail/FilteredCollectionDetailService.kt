/*
 * Retrofit definition of the detail request: a JSON GET whose path id selects the filter and whose
 * Authorization header carries the supplied token.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface FilteredCollectionDetailService {
    @GET("mobile_api/v3/filters/{id}")
    @Headers("Accept: application/json")
    fun fetchWorkoutDetails(
        @Header("Authorization") token: String,
        @Path("id") id: Long
    ): Call<FilteredCollectionDetailResponse>
}
