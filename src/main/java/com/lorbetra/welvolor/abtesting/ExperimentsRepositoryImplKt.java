/*
 * Maps one parsed experiment entry to the Experiment model, passing its name, variant and version
 * through unchanged, in that order.
 */
package com.lorbetra.welvolor.abtesting;

import com.lorbetra.welvolor.abtesting.model.Experiment;

public final class ExperimentsRepositoryImplKt {
    static final Experiment toExperiment(ExperimentsListParseModel.ExperimentParseModel parseModel) {
        return new Experiment(parseModel.getName(), parseModel.getVariant(), parseModel.getVersion());
    }
}
