/*
 * Gson-mapped response body holding the single boolean the feedback submission returns.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import com.google.gson.annotations.SerializedName

data class IntensityResult(
    @SerializedName("result")
    var result: Boolean
)
