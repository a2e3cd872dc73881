/*
 * Request body that Gson serializes as a single JSON field named "experiment" holding the
 * ExperimentOptions. The constructor passes those options to j_2.f, together with their parameter
 * name, before storing them.
 */
package com.lorbetra.welvolor.abtesting;

import com.google.gson.annotations.SerializedName;

import nj.j_2;

public final class ExperimentRequest {
    @SerializedName("experiment")
    private final ExperimentOptions experimentOptions;

    public ExperimentRequest(ExperimentOptions experimentOptions) {
        j_2.f(experimentOptions, "experimentOptions");

        this.experimentOptions = experimentOptions;
    }
}
