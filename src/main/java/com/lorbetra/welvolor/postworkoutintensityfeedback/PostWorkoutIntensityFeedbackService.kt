/*
 * Retrofit endpoint that posts a workout intensity answer as JSON and returns a Call that yields
 * an IntensityResult.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PostWorkoutIntensityFeedbackService {
    @Headers("Accept: application/json")
    @POST("mobile_api/v3/feedbacks/workouts/intensities")
    fun submitIntensityFeedback(
        @Header("Authorization") token: String,
        @Body body: PostWorkoutIntensityFeedbackRequest?
    ): Call<IntensityResult>
}
