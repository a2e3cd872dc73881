/*
 * Retrofit endpoint that posts a workout appeal feedback request as the body and returns an
 * unexecuted Call of AppealResult.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

public interface PostWorkoutAppealFeedbackService {
    /**
     * Each caller supplies the full Authorization header value, since Retrofit sends it as given.
     */
    @Headers("Accept: application/json")
    @POST("mobile_api/v3/feedbacks/workouts/appeals")
    fun submitAppealFeedback(@Header("Authorization") token: String, @Body body: PostWorkoutAppealFeedbackRequest): Call<AppealResult>
}
