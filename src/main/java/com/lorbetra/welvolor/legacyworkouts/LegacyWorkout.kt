package com.lorbetra.welvolor.legacyworkouts

import com.google.gson.annotations.SerializedName

/**
 * duration holds seconds as parsed, and minutes once the repository maps it.
 */
data class LegacyWorkout(@SerializedName("title") val title: String,
                         @SerializedName("duration") val duration: Long,
                         @SerializedName("id") val id: Long)
