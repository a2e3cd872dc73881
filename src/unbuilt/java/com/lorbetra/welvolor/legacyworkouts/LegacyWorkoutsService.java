/*
 * Retrofit contract with one GET to mobile_api/v3/legacy_workouts, relative to the base URL, that
 * sends the caller's Authorization header and returns a list of LegacyWorkout.
 */
package com.lorbetra.welvolor.legacyworkouts;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface LegacyWorkoutsService {
    @GET("mobile_api/v3/legacy_workouts")
    Call<List<LegacyWorkout>> fetchLegacyWorkouts(@Header("Authorization") String str);
}
