/*
 * Loads every collection as a suspend call by bridging Retrofit's callback API into a coroutine.
 * It first fetches an authorization token from the token provider in a launched coroutine. It then
 * enqueues the collections request with that token. Each success, error or null case ends in one
 * resume of the suspended continuation with a Success or a Failure.
 */
package com.lorbetra.welvolor.allcollections

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AllCollectionsRepositoryImpl(
    private val service: AllCollectionsService,
    private val tokenProvider: TokenProvider
) : AllCollectionsRepository {

    /**
     * Suspends until the callback or the token step resumes. Transport errors become Failure(t). A
     * response with no body but an error body, as Retrofit gives for non-2xx codes, becomes an
     * HttpException. A response with neither becomes a "Response body is null" failure.
     */
    override suspend fun loadAllCollections(): Result<List<Collection>> {
        return suspendCoroutine { continuation ->

            val loadCollectionsCall = { token: String ->
                service.getAllCollections(token).enqueue(object : Callback<List<Collection>> {
                    override fun onFailure(call: Call<List<Collection>>?, t: Throwable) {
                        continuation.resume(Failure(t))
                    }

                    override fun onResponse(call: Call<List<Collection>>?, response: Response<List<Collection>>?) {
                        if (response == null) {
                            continuation.resume(Failure(Throwable("Response is null")))
                            return
                        }
                        response.run {
                            // Each early resume is followed by return so that the continuation is
                            // never resumed twice.
                            if (body() == null && errorBody() != null) {
                                continuation.resume(Failure(HttpException(this)))
                                return
                            }
                            body()?.run {
                                continuation.resume(Success(this))
                            } ?: continuation.resume(Failure(Throwable("Response body is null")))
                        }
                    }
                })
            }


            // The token is loaded first; the collections request needs it for authorization
            GlobalScope.launch {
               // If the token read through get() is null, the request is never sent and the caller
               // gets a "Token is null" failure. A token failure with no error attached gets a
               // generic throwable.
               when (val tokenResult = tokenProvider.loadToken()) {
                  is Success -> tokenResult.data.get()?.let { loadCollectionsCall(it) }
                      ?: continuation.resume(Failure(Throwable("Token is null")))
                  is Failure -> continuation.resume(Failure(tokenResult.error ?: Throwable("Token lookup failed")))
               }
            }
        }
    }

}
