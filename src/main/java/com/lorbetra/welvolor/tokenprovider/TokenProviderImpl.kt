/*
 * Keeps the app token in memory and loads it when asked. loadToken returns the cached token if its
 * raw text is non-empty. Otherwise it reads user info from UserCore on a GlobalScope coroutine and
 * caches the token found there. setToken replaces the cache directly, and getCachedToken reads it
 * without loading.
 */
package com.lorbetra.welvolor.tokenprovider

import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.usercore.UserCore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TokenProviderImpl(
    private val storage: KeyValueStorage,
    internal val userCore: UserCore
) : TokenProvider {

    // cache
    private var token: AppToken? = null

    override fun getCachedToken(): AppToken? {
        return token
    }

    /**
     * Suspends until exactly one of the branches below resumes the continuation, with Success
     * holding a token or Failure holding an InvalidTokenException.
     */
    override suspend fun loadToken(): Result<AppToken> = suspendCoroutine { cont ->
        val cachedToken = token
        // A cached token with empty raw text counts as missing, so the token is read from user
        // info again.
        if (cachedToken != null && cachedToken.raw().isNotEmpty()) {
            Timber.d("Token loaded from cache")
            cont.resume(Success(cachedToken))
            // Returning here skips the launch, so the continuation is resumed only once.
            return@suspendCoroutine
        }

        GlobalScope.launch {
            val result = userCore.getCoreUserInfo()
            if (result is Success) {
                val model = result.data
                // An empty token in user info is reported as a Failure and is not cached.
                if (model.token.isNotEmpty()) {
                    token = AppToken.fromString(model.token)
                    Timber.d("Token load from disk")
                    cont.resume(Success(token!!))
                } else {
                    cont.resume(Failure(InvalidTokenException("Token is invalid")))
                }
            }
            if (result is Failure) {
                Timber.e("Cannot read token from disk")
                cont.resume(Failure(InvalidTokenException("Cannot read token from disk")))
            }
        }
    }

    override fun setToken(token: AppToken) {
        Timber.d("Storing new token")
        this.token = token
    }

}
