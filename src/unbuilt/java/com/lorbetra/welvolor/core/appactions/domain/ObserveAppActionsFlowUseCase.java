package com.lorbetra.welvolor.core.appactions.domain;

import flowutil.CoroutineResults;

import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

import dispatchers.AppDispatchers;

public final class ObserveAppActionsFlowUseCase {

    private final AppActionsRepository repository;

    /**
     * Returns a new wrapped flow on every call. Upstream work runs on AppDispatchers.background,
     * and the collector keeps its own context.
     */
    public final Flow<AppActions> invoke() {
        return CoroutineResults.flowOn(repository.getAppActionsFlow(), AppDispatchers.background);
    }

    @Inject
    public ObserveAppActionsFlowUseCase(AppActionsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
