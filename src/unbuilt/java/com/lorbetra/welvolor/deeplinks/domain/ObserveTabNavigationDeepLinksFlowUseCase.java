package com.lorbetra.welvolor.deeplinks.domain;

import flowops.CoroutineResults;

import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

import checks.ParameterChecks;

import dispatch.CoroutineDispatchers;

/**
 * This is the read side of the stream. Each invoke wraps the same repository flow rather than
 * creating a new source.
 */
public final class ObserveTabNavigationDeepLinksFlowUseCase {
    private final TabNavigationDeepLinksRepository repository;

    // Deep link actions, collected on the background dispatcher.
    public final Flow<TabNavigationDeepLinkActions> invoke() {
        return CoroutineResults.flowOn(repository.getDeepLinksActionsFlow(), CoroutineDispatchers.background);
    }

    @Inject
    public ObserveTabNavigationDeepLinksFlowUseCase(TabNavigationDeepLinksRepository repository) {
        // A null repository is rejected at injection, before any invoke.
        ParameterChecks.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
