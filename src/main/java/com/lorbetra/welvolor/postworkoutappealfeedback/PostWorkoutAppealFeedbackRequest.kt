/*
 * Builds the nested JSON body {"appeal": {"answer", "workout_id"}} that the repository sends.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import com.google.gson.annotations.SerializedName

data class PostWorkoutAppealFeedbackRequest(@SerializedName("appeal") var appeal: Appeal) {
    data class Appeal(@SerializedName("answer") var answer: PostWorkoutAppealFeedbackAnswer,
                      @SerializedName("workout_id") var workoutId: String)
}
