/*
 * Suspending contract that loads the user from its source and reports success or failure as a
 * Result wrapping the API model.
 */
package com.lorbetra.welvolor.user.apiclient

import com.lorbetra.welvolor.core.net.Result

interface CanLoadUser {
    suspend fun loadUser(): Result<UserApiModel>
}
