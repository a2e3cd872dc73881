/*
 * Gives callers the repository's deep-link action flow, with its upstream moved to the IO
 * dispatcher through flowOn. The flow is wrapped anew on each invoke.
 */
package com.lorbetra.welvolor.deeplinks.domain;

import kotlinx.coroutines.flow.FlowKt;

import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class ObserveTabNavigationDeepLinksFlowUseCase {
    private final TabNavigationDeepLinksRepository repository;

    // Deep link actions, collected on the background dispatcher.
    public final Flow<TabNavigationDeepLinkActions> invoke() {
        return FlowKt.flowOn(repository.getDeepLinksActionsFlow(), Dispatchers.getIO());
    }

    @Inject
    public ObserveTabNavigationDeepLinksFlowUseCase(TabNavigationDeepLinksRepository repository) {
        // A null argument fails here at construction, with an exception naming the parameter,
        // rather than later in invoke.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
