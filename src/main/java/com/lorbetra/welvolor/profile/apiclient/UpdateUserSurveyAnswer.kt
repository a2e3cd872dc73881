/*
 * Wraps one survey answer string under the JSON key survey_answer.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

data class UpdateUserSurveyAnswer(
    @SerializedName("survey_answer")
    val surveyAnswer: String
)
