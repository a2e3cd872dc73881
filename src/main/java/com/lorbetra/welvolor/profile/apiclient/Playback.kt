/*
 * Gson model of one workout playback: completion, session type, last update time, category and the
 * planned workout it belongs to.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson starts from 0,
 * false and null before setting the keys present.
 */
data class Playback(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("completed")
    var completed: Boolean = false,

    @SerializedName("session_type")
    var sessionType: String? = null,

    @SerializedName("updated_at")
    var updatedAt: Date? = null,

    @SerializedName("workout_category")
    var workoutCategory: String? = null,

    @SerializedName("planned_workout_id")
    var workoutScheduleId: Long = 0
)
