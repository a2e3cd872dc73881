/*
 * Holds experiment options, which Gson serializes under the key "experiment".
 */
package com.lorbetra.welvolor.abtesting

import com.google.gson.annotations.SerializedName

class ExperimentRequest(
    @SerializedName("experiment")
    private val experimentOptions: ExperimentOptions
)
