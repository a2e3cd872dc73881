/*
 * Declares one POST endpoint that sends an intensity feedback request body, with a caller-built
 * Authorization header, and asks for JSON.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service interface for post-workout intensity feedback API.
 */
public interface PostWorkoutIntensityFeedbackService {

    /**
     * The path has no leading slash, so it is appended to the base URL's path.
     */
    @Headers({
            "Accept: application/json"
    })
    @POST("mobile_api/v3/feedbacks/workouts/intensities")
    Call<IntensityResult> submitIntensityFeedback(
            @Header("Authorization") String authHeader,
            @Body PostWorkoutIntensityFeedbackRequest request
    );
}
