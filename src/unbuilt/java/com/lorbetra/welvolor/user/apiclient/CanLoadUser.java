/*
 * Loads the user from the network as a Result, using the Kotlin suspend calling form.
 */
package com.lorbetra.welvolor.user.apiclient;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

public interface CanLoadUser {
    /**
     * Returns either the result or the coroutine-suspended marker, and resumes the continuation
     * later.
     */
    Object loadUser(Continuation<? super Result<UserApiModel>> continuation);
}
