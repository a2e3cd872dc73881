/*
 * Retrofit GET call for legacy workouts that sends the given token as the Authorization header and
 * returns a LegacyWorkout list.
 */
package com.lorbetra.welvolor.legacyworkouts

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface LegacyWorkoutsService {

  @GET("mobile_api/v3/legacy_workouts")
  fun fetchLegacyWorkouts(@Header("Authorization") token: String): Call<List<LegacyWorkout>>

}
