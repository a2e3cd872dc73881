/*
 * Mirrors the JSON shape of an experiments object holding a list of name, variant and version
 * entries, and turns each entry into an Experiment in that argument order.
 */
package com.lorbetra.welvolor.abtesting

import com.lorbetra.welvolor.abtesting.model.Experiment
import com.google.gson.annotations.SerializedName

data class ExperimentsListParseModel (
        @SerializedName("experiments") val experimentsList: List<ExperimentParseModel>
) {
        data class ExperimentParseModel (
                @SerializedName("name") val name: String,
                @SerializedName("variant") val variant: String,
                @SerializedName("version") val version: Int

                ){
                fun toExperiment() = Experiment(name, variant, version)
        }

}
