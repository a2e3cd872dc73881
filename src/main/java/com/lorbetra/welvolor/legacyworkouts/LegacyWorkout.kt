package com.lorbetra.welvolor.legacyworkouts

import com.google.gson.annotations.SerializedName

/**
 * duration holds seconds.
 */
data class LegacyWorkout(@SerializedName("title") val title: String,
                         @SerializedName("duration") val duration: Long,
                         @SerializedName("id") val id: Long)
