/*
 * Retrofit interface posting an appeal request body to the workout appeals endpoint with a
 * caller-supplied Authorization header, returning a Call for an AppealResult.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PostWorkoutAppealFeedbackService {
    @Headers(value={"Accept: application/json"})
    @POST(value="mobile_api/v3/feedbacks/workouts/appeals")
    public Call<AppealResult> submitAppealFeedback(@Header(value="Authorization") String authorization, @Body PostWorkoutAppealFeedbackRequest request);
}
