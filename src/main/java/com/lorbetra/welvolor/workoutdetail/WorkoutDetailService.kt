/*
 * Declares Retrofit endpoints that fetch a workout's detail and its binge list as JSON. Each
 * endpoint takes the authorization token as a header and puts the workout ID into the URL path.
 */
package com.lorbetra.welvolor.workoutdetail

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface WorkoutDetailService {

    @Headers(value = ["Accept: application/json"])
    @GET("mobile_api/v3/v2/workouts/{id}")
    fun fetchWorkoutDetails(
        @Header("Authorization") token: String,
        @Path("id") workoutId: Long
    ): Call<WorkoutDetailApiResponse>


    @Headers("Accept: application/json")
    @GET("mobile_api/v3/v2/workouts/{id}/v2/binge")
    fun fetchWorkoutBinges(
        @Header("Authorization") token: String,
        @Path("id") workoutId: Long
    ): Call<Array<WorkoutDetailApiResponse>>
}
