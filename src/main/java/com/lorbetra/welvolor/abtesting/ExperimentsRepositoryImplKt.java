package com.lorbetra.welvolor.abtesting;

import com.lorbetra.welvolor.abtesting.model.Experiment;

public final class ExperimentsRepositoryImplKt {
    /**
     * Copies name, variant and version from the parsed model into a storable Experiment, in that
     * constructor order.
     */
    static final Experiment toExperiment(ExperimentsListParseModel.ExperimentParseModel $this$toExperiment) {
        return new Experiment($this$toExperiment.getName(), $this$toExperiment.getVariant(), $this$toExperiment.getVersion());
    }
}
