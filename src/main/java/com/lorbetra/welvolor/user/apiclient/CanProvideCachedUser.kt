/*
 * Read access to the user: the id comes back as a suspending Result, the rest synchronously, with
 * null meaning no user.
 */
package com.lorbetra.welvolor.user.apiclient

import com.lorbetra.welvolor.core.net.Result

interface CanProvideCachedUser {
    suspend fun getUserId(): Result<Long>
    fun getUser(): UserDomainModel?
    fun getCachedUser(): UserDomainModel?
    fun isEngUser(): Boolean
    fun isNewUser(): Boolean
}
