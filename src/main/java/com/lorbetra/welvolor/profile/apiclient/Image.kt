/*
 * Gson-mapped image record; every field is nullable and bound to a snake_case JSON key.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("id") var id: Int?,
    @SerializedName("title") var title: String?,
    @SerializedName("aspect_ratio") var aspectRatio: Float?,
    @SerializedName("large_url") var largeUrl: String?
)
