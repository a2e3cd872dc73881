/*
 * Retrofit service with one GET to mobile_api/v3/new_today, which asks for JSON and sends the
 * given token as the Authorization header. It returns a Call that must be executed or enqueued.
 */
package com.lorbetra.welvolor.workoutlist

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface TodayWorkoutsService {

  @Headers("Accept: application/json")
  @GET("mobile_api/v3/new_today")
  fun fetchNewWorkouts(
    @Header("Authorization") token: String
  ): Call<NewTodayResponse>
}
