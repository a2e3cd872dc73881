/*
 * Passes actions through to the injected storage and exposes the storage's flow unchanged. The
 * flow reference is read once in the constructor and cached, so each call to getAppActionsFlow
 * returns that same object. sendAction is the Java form of a suspending call: it returns either
 * the coroutine suspension marker or Unit.
 */
package com.lorbetra.welvolor.core.appactions.data;

import com.lorbetra.welvolor.core.appactions.domain.AppActionsRepository;
import com.lorbetra.welvolor.core.appactions.domain.AppActionsStorage;
import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AppActionsRepositoryImpl implements AppActionsRepository {

    private final AppActionsStorage appActionsStorage;
    private final Flow<AppActions> appActionsFlow;

    @Override
    public Flow<AppActions> getAppActionsFlow() {
        return appActionsFlow;
    }

    @Override
    public Object sendAction(AppActions action, Continuation<? super Unit> continuation) {
        Object sendAction = appActionsStorage.sendAction(action, continuation);
        // Hand the suspension marker back to the caller while the storage is still suspended
        if (sendAction == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return sendAction;
        }
        // The storage finished without suspending, so its own result is replaced by Unit for the
        // caller.
        return Unit.INSTANCE;
    }

    @Inject
    public AppActionsRepositoryImpl(AppActionsStorage appActionsStorage) {
        Intrinsics.checkNotNullParameter(appActionsStorage, "appActionsStorage");
        this.appActionsStorage = appActionsStorage;
        // Read once here, after the null check, so the storage must already expose its flow when
        // it is injected.
        this.appActionsFlow = appActionsStorage.getAppActionsFlow();
    }

}
