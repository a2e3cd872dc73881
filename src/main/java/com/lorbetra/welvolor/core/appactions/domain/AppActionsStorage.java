/*
 * Lower-level contract that the repository delegates to. It has the same two operations: expose a
 * flow of AppActions and suspend while sending one.
 */
package com.lorbetra.welvolor.core.appactions.domain;

import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppActionsStorage {

    Flow<AppActions> getAppActionsFlow();

    Object sendAction(AppActions action, Continuation<? super Unit> continuation);

}
