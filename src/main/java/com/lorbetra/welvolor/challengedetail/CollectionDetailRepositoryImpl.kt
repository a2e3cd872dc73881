/*
 * Turns callback-based Apollo GraphQL calls into suspend functions that fetch a challenge's detail
 * and post a challenge day update. Each call loads a token from TokenProvider inside a GlobalScope
 * coroutine, sets it on the shared ApolloService and then enqueues the request. The Apollo
 * callback resumes the suspended caller with Success or Failure. The token has to be set before
 * each enqueue so that the request carries it.
 */
package com.lorbetra.welvolor.challengedetail

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import app.today.UpdateUserChallengeMutation
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class CollectionDetailRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
) : ChallengeDetailRepository {

    /**
     * Suspends the caller until one of the branches below resumes the continuation. Each path
     * calls resume once, and suspendCoroutine does not allow a second resume.
     */
    override suspend fun getChallengeDetailBy(id: Long) = suspendCoroutine<Result<ChallengeDetailQuery.Data>> { continuation ->
        GlobalScope.launch {
            // Waits for the token before any network work, because the query needs it as its auth
            // header value.
            val result = async { tokenProvider.loadToken() }.await()

            if (result is Success) {
                // A Success whose wrapped token is null does not reach the network. It resumes
                // with the "Token is missing" failure at the end of this block.
                result.data.get()?.let { token ->
                    apolloService.setAuthToken(token)
                    // The numeric id is sent as a string, so id 42 becomes the query argument
                    // "42".
                    apolloService.apolloClient.query(ChallengeDetailQuery(id.toString()))
                        .enqueue(object : ApolloCall.Callback<ChallengeDetailQuery.Data>() {
                            override fun onFailure(e: ApolloException) {
                                (e as? ApolloHttpException)?.let {
                                    // An HTTP 401 is reported as InvalidTokenException carrying
                                    // the token that was used, so callers can tell a rejected
                                    // token from other errors. Any other status code, and any
                                    // non-HTTP ApolloException, is passed on unchanged.
                                    if (it.code() == 401) {
                                        continuation.resume(
                                            Failure(
                                                InvalidTokenException(
                                                    token
                                                )
                                            )
                                        )
                                    } else {
                                        continuation.resume(Failure(e))
                                    }
                                } ?: continuation.resume(Failure(e))
                            }

                            override fun onResponse(response: Response<ChallengeDetailQuery.Data>) {
                                // A response with no data is treated as a failure, even though the
                                // request itself completed.
                                if (response.data() == null) {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                } else {
                                    response.data()?.let {
                                        continuation.resume(Success(it))
                                    }
                                }
                            }
                        })
                } ?: continuation.resume(Failure(Throwable("Token is missing")))
            }
            // A token failure is logged and passed to the caller as it is. A Failure with a null
            // error is replaced by a generic "Cannot obtain token" Throwable, so the caller always
            // receives a cause.
            if (result is Failure) {
                result.error?.let {
                    Timber.e(it, "Cannot obtain token")
                    continuation.resume(Failure(it))
                } ?: continuation.resume(Failure(Throwable("Cannot obtain token")))
            }
        }
    }

    /**
     * Follows the same token-then-enqueue flow as getChallengeDetailBy, but sends
     * UpdateUserChallengeMutation with id and day passed as they are.
     */
    override suspend fun postChallengeUpdate(id: Int, day: Int) =
        suspendCoroutine<Result<Unit>> { continuation ->
            GlobalScope.launch {
                val result = async { tokenProvider.loadToken() }.await()

                if (result is Success) {
                    result.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        apolloService.apolloClient.mutate(UpdateUserChallengeMutation(id, day))
                            .enqueue(object : ApolloCall.Callback<UpdateUserChallengeMutation.Data>() {
                                override fun onFailure(e: ApolloException) {
                                    (e as? ApolloHttpException)?.let {
                                        // As with the query, a 401 here becomes
                                        // InvalidTokenException with the token that was sent.
                                        if (it.code() == 401) {
                                            continuation.resume(
                                                Failure(
                                                    InvalidTokenException(
                                                        token
                                                    )
                                                )
                                            )
                                        } else {
                                            continuation.resume(Failure(e))
                                        }
                                    } ?: continuation.resume(Failure(e))
                                }

                                override fun onResponse(response: Response<UpdateUserChallengeMutation.Data>) {
                                    // Only the presence of mutation data is checked. Its contents
                                    // are discarded, and success is reported as Success(Unit).
                                    if (response.data() == null) {
                                        continuation.resume(Failure(Throwable("Response is null")))
                                    } else {
                                        response.data()?.let {
                                            continuation.resume(Success(Unit))
                                        }
                                    }
                                }
                            })
                    } ?: continuation.resume(Failure(Throwable("Token is missing")))
                }
                // This uses the same token-failure mapping as the query path, so both methods
                // report token problems the same way.
                if (result is Failure) {
                    result.error?.let {
                        Timber.e(it, "Cannot obtain token")
                        continuation.resume(Failure(it))
                    } ?: continuation.resume(Failure(Throwable("Cannot obtain token")))
                }
            }
        }
}
