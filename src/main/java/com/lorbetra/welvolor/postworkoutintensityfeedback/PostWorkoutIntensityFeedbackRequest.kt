/*
 * Gson request body that nests the answer and workout id under "intensity", as
 * {"intensity":{"answer":…,"workout_id":…}}.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import com.google.gson.annotations.SerializedName

data class PostWorkoutIntensityFeedbackRequest(
    @SerializedName("intensity")
    var intensity: Intensity
) {
    data class Intensity(
        @SerializedName("answer")
        var answer: PostWorkoutIntensityFeedbackAnswer,
        @SerializedName("workout_id")
        var workoutId: String
    )
}
