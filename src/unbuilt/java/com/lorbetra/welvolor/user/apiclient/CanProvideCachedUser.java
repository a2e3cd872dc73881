/*
 * Exposes the user in several forms: flags, a suspended lookup of the id, and the current and
 * cached domain models.
 */
package com.lorbetra.welvolor.user.apiclient;

import com.lorbetra.welvolor.core.net.Result;

import kotlin.coroutines.Continuation;

public interface CanProvideCachedUser {
    boolean isEngUser();

    boolean isNewUser();

    /**
     * Follows the Kotlin suspend form, so the id arrives wrapped in a Result through the
     * continuation.
     */
    Object getUserId(Continuation<? super Result<Long>> continuation);

    UserDomainModel getUser();
    UserDomainModel getCachedUser();

}
