/*
 * Exposes a stream of tab-navigation deep-link actions and a way to publish one, both handed on to
 * the injected storage. The flow is read from storage once in the constructor and returned
 * unchanged on every call. Collectors and publishers therefore meet on the storage's one shared
 * flow.
 */
package com.lorbetra.welvolor.deeplinks.data;

import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksRepository;
import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksStorage;
import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class TabNavigationDeepLinksRepositoryImpl implements TabNavigationDeepLinksRepository {
    private final TabNavigationDeepLinksStorage storage;
    private final Flow<TabNavigationDeepLinkActions> deepLinksActionsFlow;

    @Inject
    public TabNavigationDeepLinksRepositoryImpl(TabNavigationDeepLinksStorage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");

        this.storage = storage;
        // The flow is cached here rather than fetched per call, so every getDeepLinksActionsFlow
        // call returns this same instance.
        this.deepLinksActionsFlow = storage.getDeepLinksActionsFlow();
    }

    @Override
    public Flow<TabNavigationDeepLinkActions> getDeepLinksActionsFlow() {
        return deepLinksActionsFlow;
    }

    @Override
    public Object storeDeepLinkAction(TabNavigationDeepLinkActions actions, Continuation<? super Unit> continuation) {
        Object result = storage.storeDeepLinkAction(actions, continuation);
        // This follows the Kotlin suspend convention. If storage suspended, the marker is passed
        // up so the caller suspends too; otherwise the store has finished and the result is Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
