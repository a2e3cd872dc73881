/*
 * Fetches a challenge's detail and posts a day update for a user challenge through a GraphQL
 * client. Each is a suspend function that returns Success or Failure. Both methods follow the same
 * path: load a token on the IO dispatcher, store it on the shared ApolloService, then enqueue the
 * request and resume the suspended caller from the Apollo callback. A missing token, a rejected
 * token, a transport error or empty response data come back as Failure rather than as thrown
 * exceptions. Because the token is written to the shared service before each call, the two methods
 * share that auth state.
 */
package com.lorbetra.welvolor.ui.challengedetail

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.ChallengeDetailQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import app.today.UpdateUserChallengeMutation
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CollectionDetailRepositoryImpl constructor(
    val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
) : ChallengeDetailRepository {
    /**
     * Suspends until one of the Apollo callbacks resumes it. The id is sent as its decimal string,
     * so 42 becomes "42".
     */
    override suspend fun getChallengeDetailBy(
        id: Long
    ): Result<ChallengeDetailQuery.Data> = suspendCoroutine { cont ->
        GlobalScope.launch {
            // Only the token load is moved to Dispatchers.IO. The rest of the coroutine runs where
            // GlobalScope.launch put it, which is the default dispatcher.
            val result = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
            if (result is Success) {
                // get() can yield null. In that case the elvis branch resumes with a "Token is
                // null" failure and no query is sent.
                result.data.get()?.let { token ->
                    apolloService.setAuthToken(token)
                    apolloService.getApolloClient()
                        .query(
                            ChallengeDetailQuery(
                                id.toString(),
                                )
                        )
                        .enqueue(object :
                            ApolloCall.Callback<ChallengeDetailQuery.Data>() {
                            override fun onFailure(e: ApolloException) {
                                // An HTTP 401 means the server refused the token, so it is
                                // reported as InvalidTokenException. This lets callers tell it
                                // apart from other network or parse errors, which are passed
                                // through as they are.
                                if (e is ApolloHttpException && e.code() == 401) {
                                    // token rejected
                                    cont.resume(Failure(InvalidTokenException("Invalid Token")))
                                } else
                                     cont.resume(Failure(e))
                            }

                            override fun onResponse(response: Response<ChallengeDetailQuery.Data>) {
                                // A response that carries no data, for instance one holding only
                                // GraphQL errors, becomes a failure instead of a success.
                                if(response.data == null) {
                                    cont.resume(Failure(Throwable("Response is null")))
                                    return
                                }
                                response.data?.let {
                                    cont.resume(Success(it))
                                }
                            }
                        })
                } ?: cont.resume(Failure(Throwable("Token is null")))
            }
            // A failed token load is logged and its error handed to the caller unchanged.
            if (result is Failure) {
                result.error?.let { error ->
                    Timber.e(error, "Cannot obtain token")
                    cont.resume(Failure(error))
                }
            }
        }
    }

    /**
     * Sends the mutation for the given challenge id and day and reports only success or failure.
     * The data the mutation returns is not passed on.
     */
    override suspend fun postChallengeUpdate(id: Int, day: Int): Result<Unit> = suspendCoroutine { cont ->
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
            if (result is Success) {
                result.data.get()?.let { token ->
                    apolloService.setAuthToken(token)
                    apolloService.getApolloClient().mutate(
                        UpdateUserChallengeMutation(
                            id,
                            day
                        )
                    ).enqueue(object : ApolloCall.Callback<UpdateUserChallengeMutation.Data>() {
                        override fun onFailure(e: ApolloException) {
                            // Uses the same 401 mapping as getChallengeDetailBy, so callers can
                            // treat a rejected token the same way for both calls.
                            if (e is ApolloHttpException && e.code() == 401) {
                                // token rejected
                                cont.resume(Failure(InvalidTokenException("Invalid Token")))
                            } else {
                                cont.resume(Failure(e))
                            }
                        }

                        override fun onResponse(response: Response<UpdateUserChallengeMutation.Data>) {
                            // Any non-null data counts as success, whatever it contains.
                            if(response.data == null) {
                                cont.resume(Failure(Throwable("Response is null")))
                                return
                            }
                            if (response.data != null) {
                                cont.resume(Success(Unit))
                            }
                        }

                    })
                } ?: cont.resume(Failure(Throwable("Token is null")))
            }
            // Token-load failures are logged and returned exactly as in getChallengeDetailBy.
            if (result is Failure) {
                result.error?.let { error ->
                    Timber.e(error, "Cannot obtain token")
                    cont.resume(Failure(error))
                }
            }
        }
    }
}
