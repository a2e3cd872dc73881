package com.lorbetra.welvolor.workout

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, giving Gson a no-argument constructor.
 */
data class WorkoutInfo(
    val photo: Image? = null,
    val id: Long = -1,
    val sets: Long = 0,
    val paid: Boolean = false,
    val title: String = "",
    val duration: Long = 0,
    @SerializedName("is_5_minute_workout")
    val isFiveMinute: Boolean = false
) {
    /** A row that stands for no workout, such as a list's header. */
    constructor(id: Long) : this(null, id)

    val isPaid: Boolean get() = paid

    fun getCalories(): Int = calories

    fun getDurationInMinutes(): Int = durationInMinutes
}
