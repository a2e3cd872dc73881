/*
 * Gson model of one completed workout in a user's history, with its JSON keys mapped by
 * @SerializedName.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every field except duration is nullable, so absent keys stay null; duration is a primitive Long
 * that reads 0 when missing. diary is the only mutable field, and it maps to the key text.
 */
data class HistoryWorkout(
    @SerializedName("completed_at")
    val completedAt: Date?,

    @SerializedName("id")
    val workoutId: Long?,

    @SerializedName("playback_id")
    val playbackId: Long?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("is_program_workout")
    val isProgramWorkout: Boolean?,

    @SerializedName("text")
    var diary: String? = null,

    @SerializedName("duration")
    val duration: Long,

    @SerializedName("image")
    val userImage: UserImage?
)
