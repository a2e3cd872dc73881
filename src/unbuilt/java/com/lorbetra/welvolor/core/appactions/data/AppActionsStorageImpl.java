package com.lorbetra.welvolor.core.appactions.data;

import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions;

import suspension.SuspendState;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import flowfactory.CollectionHelper;

/**
 * Owns the shared flow that links senders to observers. Each instance has its own flow, so all
 * parties must use the same instance.
 */
public final class AppActionsStorageImpl implements AppActionsStorage {

    private final MutableSharedFlow<AppActions> _appActionsFlow = CollectionHelper.newSharedFlow(0, null, 7);
    private final Flow<AppActions> appActionsFlow;

    @Override
    public Flow<AppActions> getAppActionsFlow() {
        return appActionsFlow;
    }

    @Override
    public Object sendAction(AppActions action, Continuation<? super Unit> continuation) {
        Object emit = _appActionsFlow.emit(action, continuation);
        // Hand the suspension marker back to the caller while the emit is still suspended
        if (emit == SuspendState.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    @Inject
    public AppActionsStorageImpl() {
        // This is the same object as _appActionsFlow, exposed only under the read-only Flow type.
        this.appActionsFlow = _appActionsFlow;
    }


}
