/*
 * Maps profile fields to snake_case JSON keys through Gson's SerializedName; the Kotlin property
 * gender uses the key sex.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only dateOfBirth and email are nullable; goals is a list, whereas the response domain model
 * carries a single goal string.
 */
data class UpdateProfileApiModel(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("sex") val gender: String,
    @SerializedName("language") val language: String,
    @SerializedName("date_of_birth") val dateOfBirth: Date?,
    @SerializedName("goals") val goals: List<String>,
    @SerializedName("height") val height: Int,
    @SerializedName("height_type") val heightType: String,
    @SerializedName("weight") val weight: Float,
    @SerializedName("weight_type") val weightType: String,
    @SerializedName("goal_weight") val goalWeight: Float,
    @SerializedName("email") val email: String?
)
