/*
 * Holds the single MutableSharedFlow that carries tab-navigation deep-link actions.
 * storeDeepLinkAction emits into it, and getDeepLinksActionsFlow hands out the same object for
 * collecting. Emitters and collectors connect only through one instance of this class.
 */
package com.lorbetra.welvolor.deeplinks.data;

import com.lorbetra.welvolor.deeplinks.domain.TabNavigationDeepLinksStorage;
import com.lorbetra.welvolor.deeplinks.domain.model.TabNavigationDeepLinkActions;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class TabNavigationDeepLinksStorageImpl implements TabNavigationDeepLinksStorage {
    /**
     * With no replay and no buffer, no action is kept for collectors that subscribe later. emit
     * waits until every current subscriber has taken the action. With no subscribers it returns at
     * once and the action is dropped.
     */
    private final MutableSharedFlow<TabNavigationDeepLinkActions> _deepLinksActionsFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * This is an alias of the same object, not a second flow.
     */
    private final MutableSharedFlow<TabNavigationDeepLinkActions> deepLinksActionsFlow = _deepLinksActionsFlow;

    @Inject
    public TabNavigationDeepLinksStorageImpl() {}

    @Override
    public MutableSharedFlow<TabNavigationDeepLinkActions> getDeepLinksActionsFlow() {
        return deepLinksActionsFlow;
    }

    @Override
    public Object storeDeepLinkAction(TabNavigationDeepLinkActions actions, Continuation<? super Unit> continuation) {
        Object emit = _deepLinksActionsFlow.emit(actions, continuation);
        // The suspension marker is returned unchanged so the caller suspends along with emit. Any
        // other outcome means delivery has finished, which is reported as Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
