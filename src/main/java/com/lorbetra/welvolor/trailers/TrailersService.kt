/*
 * Declares the single Retrofit GET for the trailers JSON, parsed into TrailersResponse.
 */
package com.lorbetra.welvolor.trailers

import io.reactivex.Single
import retrofit2.http.GET

interface TrailersService {
    @GET("mobile_api/v3/trailers.json")
    fun fetchTrailers(): Single<TrailersResponse>
}
