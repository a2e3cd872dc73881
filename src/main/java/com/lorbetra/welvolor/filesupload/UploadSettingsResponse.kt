/*
 * JSON body of the upload-settings call; Gson maps the snake_case and lowercase keys onto these
 * fields.
 */
package com.lorbetra.welvolor.filesupload

import com.google.gson.annotations.SerializedName

data class UploadSettingsResponse(
    @SerializedName("maxsize") val maxSize: Long,
    @SerializedName("key_prefix") val keyPrefix: String,
    @SerializedName("headers") val headers: Map<String, String>,
    @SerializedName("url") val url: String
)
