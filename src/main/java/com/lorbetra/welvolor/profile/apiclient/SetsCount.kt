package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

/**
 * Sets count per workout type: asana, flex, flow, relax, etc.
 */
data class SetsCount(
    @SerializedName("fit")
    var fit: Int?,
    @SerializedName("asana")
    var asana: Int?,
    @SerializedName("flow")
    var flow: Int?,
    @SerializedName("relax")
    var relax: Int?,
    @SerializedName("flex")
    var flex: Int?,
    @SerializedName("warmup")
    var warmup: Int?,
    @SerializedName("other")
    var other: Int?
)
