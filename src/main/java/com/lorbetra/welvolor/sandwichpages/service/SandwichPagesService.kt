/*
 * Declares two Retrofit GET endpoints that share an Authorization header and a category query.
 * Each returns a Call that does nothing until the caller executes or enqueues it.
 */
package com.lorbetra.welvolor.sandwichpages.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface SandwichPagesService {

    @GET("api/v1/filters")
    @Headers("Accept: application/json", "X-Localized: 1")
    fun fetchFilters(
        @Header("Authorization") token: String,
        @Query("category") sandwichPageName: String
    ): Call<FiltersResponseApiModel>


    /**
     * When filterName is null, Retrofit leaves the filter parameter out of the URL.
     */
    @GET("api/v1/filtered_content")
    @Headers("Accept: application/json", "X-Localized: 1")
    fun fetchSandwichPage(
        @Header("Authorization") token: String,
        @Query("category") sandwichPageName: String,
        @Query("filter") filterName: String?
    ): Call<SandwichPageResponseApiModel>

}
