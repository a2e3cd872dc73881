package com.lorbetra.welvolor.core.appactions.domain;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;



public final class ObserveAppActionsFlowUseCase {

    private final AppActionsRepository repository;

    /**
     * Returns a new wrapped flow on every call. Upstream work runs on Dispatchers.IO,
     * and the collector keeps its own context.
     */
    public final Flow<AppActions> invoke() {
        return FlowKt.flowOn(repository.getAppActionsFlow(), Dispatchers.getIO());
    }

    @Inject
    public ObserveAppActionsFlowUseCase(AppActionsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
