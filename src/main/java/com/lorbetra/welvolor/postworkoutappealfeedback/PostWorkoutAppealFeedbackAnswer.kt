/*
 * Feedback answers, serialized by Gson as "like" or "dislike".
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import com.google.gson.annotations.SerializedName

enum class PostWorkoutAppealFeedbackAnswer {
    @SerializedName("like") LIKE,
    @SerializedName("dislike") DISLIKE
}
