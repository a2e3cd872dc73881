/*
 * Domain contract for observing and sending AppActions. sendAction is suspending, shown in Java as
 * a Continuation parameter with an Object result.
 */
package com.lorbetra.welvolor.core.appactions.domain;

import com.lorbetra.welvolor.core.appactions.domain.entity.AppActions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AppActionsRepository {

    Flow<AppActions> getAppActionsFlow();

    Object sendAction(AppActions action, Continuation<? super Unit> continuation);

}
