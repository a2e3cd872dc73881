/*
 * Declares a suspending remote configuration fetch that completes with Unit.
 */
package com.lorbetra.welvolor.splashscreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StartupRepository {
    Object fetchRemoteConfig(Continuation<? super Unit> continuation);
}
