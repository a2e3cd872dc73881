package com.lorbetra.welvolor.workoutshistory

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * Retrofit declaration of a single GET request for the workout history as JSON, which sends the
 * caller's token unchanged as the Authorization header.
 */
interface WorkoutsHistoryApiClient {
    @Headers("Accept: application/json")
    @GET("mobile_api/v3/users/1/workouts_history")
    fun fetchWorkoutsHistory(@Header("Authorization") token: String):
            Call<List<WorkoutsHistoryItem>>
}
