/*
 * Supplies the app token, kept in memory after one read. loadToken answers from memory when the
 * raw value is non-empty, else reads it through userCore, stores it and resumes the caller.
 * setToken replaces it; getCachedToken never loads, so it is null until a load succeeds or
 * setToken runs.
 */
package com.lorbetra.welvolor.usercore

import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TokenProviderImpl(private val userCore: UserCore) :
    TokenProvider {

    private var token: AppToken? = null

    override suspend fun loadToken(): Result<AppToken> = suspendCoroutine { continuation ->
        // checks in memory cache first, then database
        if (token != null && token!!.raw().isNotEmpty()) {
            Timber.d("Token loaded from cache: $token")
            continuation.resume(Success(token!!))
            return@suspendCoroutine
        }
        // The read runs in GlobalScope, outside the caller's scope; each branch below resumes the
        // suspended caller exactly once.
        GlobalScope.launch {
            when (val result = userCore.getCoreUserInfo()) {
                is Success -> if (result.data.token.isNotEmpty()) {
                    // Caching here lets later loadToken calls skip the read; an empty stored
                    // string never reaches the cache and fails instead.
                    token = AppToken.fromString(result.data.token)
                    Timber.d("Token load from disk")
                    continuation.resume(Success(token!!))
                } else {
                    // token that is from database and is empty string is invalid
                    continuation.resume(Failure(InvalidTokenException("Token is invalid")))
                }
                is Failure -> {
                    Timber.e("Cannot read token from disk")
                    continuation.resume(Failure(InvalidTokenException("Cannot read token from disk")))
                }
            }
        }
    }

    override fun setToken(token: AppToken) {
        Timber.d("Storing new token")
        this.token = token
    }

    override fun getCachedToken(): AppToken? = token
}
