/*
 * Gson body that names an uploaded image by its storage key prefix and its original filename.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

data class CreateUserImageRequest(
    @SerializedName("s3_key_prefix")
    var keyPrefix: String,

    @SerializedName("original_filename")
    var fileName: String
)
