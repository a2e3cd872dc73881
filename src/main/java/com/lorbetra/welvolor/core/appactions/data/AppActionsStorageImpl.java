/*
 * Holds an in-memory shared flow that acts as an event bus for AppActions. sendAction emits into
 * it, and getAppActionsFlow exposes it read-only as a Flow. Each instance has its own bus, so
 * senders and observers must reach the same instance.
 */
package com.lorbetra.welvolor.core.appactions.data;

import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class AppActionsStorageImpl implements AppActionsStorage {

    /**
     * Replay 0 and extra buffer 0: with no subscribers, emit completes at once and the action is
     * dropped. With subscribers, emit suspends until all of them have received it.
     */
    private final MutableSharedFlow<AppActions> _appActionsFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    private final Flow<AppActions> appActionsFlow;

    @Override
    public Flow<AppActions> getAppActionsFlow() {
        return appActionsFlow;
    }

    @Override
    public Object sendAction(AppActions action, Continuation<? super Unit> continuation) {
        Object emit = _appActionsFlow.emit(action, continuation);
        // Hand the suspension marker back to the caller while the emit is still suspended
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    @Inject
    public AppActionsStorageImpl() {
        // The field is typed as Flow, so the getter does not offer emit to callers.
        this.appActionsFlow = _appActionsFlow;
    }


}
