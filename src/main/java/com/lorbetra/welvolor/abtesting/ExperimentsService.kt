/*
 * Declares Retrofit POST calls to one experiments endpoint, each emitting a string map via Single;
 * they differ only in sending an Authorization header.
 */
package com.lorbetra.welvolor.abtesting

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ExperimentsService {

    @Headers("Accept: application/json")
    @POST("mobile_api/v3/experiments/")
    fun fetchExperiments(@Body experimentRequest: ExperimentRequest, @Header("Authorization") token: String): Single<Map<String, String>>

    @Headers("Accept: application/json")
    @POST("mobile_api/v3/experiments/")
    fun fetchPreUserExperiments(@Body experimentRequest: ExperimentRequest): Single<Map<String, String>>
}
