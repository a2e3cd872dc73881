/*
 * Sets the lowercase names Gson uses when it writes or reads each answer.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import com.google.gson.annotations.SerializedName

enum class PostWorkoutIntensityFeedbackAnswer {
    @SerializedName("too_easy")
    TOO_EASY,
    @SerializedName("perfect")
    PERFECT,
    @SerializedName("too_difficult")
    TOO_DIFFICULT
}
