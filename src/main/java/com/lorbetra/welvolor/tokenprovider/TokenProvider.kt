package com.lorbetra.welvolor.tokenprovider

import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Result

/**
 * Contract for the app token: load it by suspending, read the cache without loading, or replace
 * it.
 */
interface TokenProvider {
    suspend fun loadToken(): Result<AppToken>
    fun getCachedToken(): AppToken?
    fun setToken(token: AppToken)
}
