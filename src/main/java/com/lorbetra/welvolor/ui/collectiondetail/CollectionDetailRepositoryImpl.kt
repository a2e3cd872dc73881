/*
 * Fetches a collection's detail over GraphQL after first loading an auth token, and returns the
 * outcome as a Result. The suspending call wraps callback code: it suspends and launches a
 * coroutine that loads the token on the IO dispatcher. It then sets the token on the Apollo
 * service and enqueues the query. The Apollo callback resumes the suspended caller with Success or
 * Failure. The token is set on the service before the client is obtained and the query is
 * enqueued.
 */
package com.lorbetra.welvolor.ui.collectiondetail

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CollectionDetailRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
) : CollectionDetailRepository {

    /**
     * The id is sent as its decimal string, so 42L becomes the query argument "42"; the caller
     * stays suspended until a branch below calls resume.
     */
    override suspend fun getCollectionDetailBy(id: Long): Result<CollectionDetailQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                // Only token loading runs on the IO dispatcher; the result is then matched in the
                // launched coroutine.
                when (val tokenResult = withContext(Dispatchers.IO) {
                    tokenProvider.loadToken()
                }) {
                    is Success -> {
                        when (val token = tokenResult.data.get()) {
                            else -> {
                                if (token != null) {
                                    Timber.d("Token loaded")
                                    Timber.d("Fetching Today response from network...")
                                    apolloService.setAuthToken(token)
                                    apolloService.getApolloClient()
                                        .query(CollectionDetailQuery(id.toString()) as Query<CollectionDetailQuery.Data, CollectionDetailQuery.Data, Operation.Variables>)
                                        .enqueue(object :
                                            ApolloCall.Callback<CollectionDetailQuery.Data>() {
                                            override fun onResponse(response: Response<CollectionDetailQuery.Data>) {
                                                when (val data = response.data) {
                                                    // A response that carries no data resumes with a
                                                    // Failure, so callers never get a Success holding
                                                    // null.
                                                    null -> continuation.resume(Failure(Throwable("Response is null")))
                                                    else -> {
                                                        Timber.d(data.toString())
                                                        continuation.resume(Success(data))
                                                    }
                                                }
                                            }

                                            override fun onFailure(e: ApolloException) {
                                                when {
                                                    // An HTTP 401 becomes an InvalidTokenException that
                                                    // carries the token that was sent, which lets
                                                    // callers tell a rejected token from other failures;
                                                    // any other Apollo error is passed on unchanged.
                                                    e is ApolloHttpException && e.code() == 401 -> continuation.resume(
                                                        Failure(
                                                            InvalidTokenException(
                                                                token
                                                            )
                                                        )
                                                    )
                                                    else -> continuation.resume(Failure(e))
                                                }
                                            }
                                        })
                                } else {
                                    // A successful token load whose payload holds null still ends
                                    // as a Failure, so no query is sent without a token.
                                    continuation.resume(Failure(Throwable("Token is null")))
                                }
                            }
                        }
                    }
                    /* error handling    */
                    is Failure -> {
                        // Token loading errors are logged and handed to the caller as they are,
                        // and no network request is made.
                        when (val error = tokenResult.error) {
                            is Throwable -> {
                                Timber.e(error, "Cannot obtain token")
                                continuation.resume(Failure(error))
                            }
                        }
                    }
                }
            }
        }
}
