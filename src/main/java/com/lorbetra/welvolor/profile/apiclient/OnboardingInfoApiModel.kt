/*
 * Gson model of onboarding answers: sex, goals, birth date, height and weight with their unit
 * types, and an optional goal weight.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * goal has no default, so there is no no-arg constructor and Gson skips these Kotlin defaults;
 * height and weight use their property names as keys.
 */
data class OnboardingInfoApiModel(
    @SerializedName("sex")
    val gender: String = "",

    @SerializedName("goals")
    val goal: List<String>,

    @SerializedName("date_of_birth")
    val birthday: Date = Date(),

    val height: Int = 0,

    @SerializedName("height_type")
    val heightType: String = "",

    val weight: Float = 0f,

    @SerializedName("weight_type")
    val weightType: String = "",

    @SerializedName("goal_weight")
    val weightGoal: Float? = null
)
