/*
 * Loads five kinds of recommended items through GraphQL queries and returns each outcome as a
 * Success or Failure Result. Each public loader suspends its caller and starts a coroutine that
 * first loads a token on the IO dispatcher. It then sets that token on the shared apolloService
 * and runs one query, so the auth-token call has to come before the query. The loaders differ only
 * in which query class they run. A 401 HTTP error from a query becomes an InvalidTokenException,
 * and other errors are passed on unchanged.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.data

import apollo.awaitResult
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedEnergizedItemsQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsNonEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsNonEnglishQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Both dependencies come in through constructor injection. apolloService is shared by all five
 * loaders, so each call overwrites the auth token that the previous call set on it.
 */
class RecommendedRepositoryImpl @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
): RecommendedRepository {
    // Each load runs in GlobalScope; a token without a value or a failure without an error
    // resumes the caller with a Failure.
    override suspend fun loadRecommendedEnergizedItems(): Result<RecommendedEnergizedItemsQuery.Data> {

        // suspendCoroutine turns the callback-style work inside the launched coroutine into a
        // suspend result. A Continuation may be resumed only once, so each branch below resumes at
        // most one time.
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                // The token is loaded on Dispatchers.IO and bound as the when subject. The
                // branches then smart-cast it to Success or Failure to read its data or its error.
                when (
                    val token = withContext(Dispatchers.IO) {
                        tokenProvider.loadToken()
                    }
                ) {
                    is Success -> {
                        // The value is taken out of token.data. If it is null, the elvis branch
                        // resumes with a "Token is null" failure, and neither setAuthToken nor the
                        // query runs.
                        token.data.get()?.let { tokenValue ->
                            apolloService.setAuthToken(tokenValue)
                            // awaitResult wraps the query outcome in the same Success/Failure
                            // Result type used for the token. That lets one when expression handle
                            // both network success and network error.
                            when(val responseResult =
                                apolloService.apolloClient.query(RecommendedEnergizedItemsQuery()).awaitResult()) {
                                is Success -> {
                                    // The outer data is the Apollo response and the inner data is
                                    // its payload, which can be null. If the payload is null, the
                                    // caller gets a "Response is null" failure instead of a
                                    // Success.
                                    responseResult.data.data?.let {
                                        // The whole payload is written to the debug log through
                                        // its toString.
                                        Timber.d(it.toString())
                                        continuation.resume(Success(it))
                                    } ?: continuation.resume(Failure(Throwable("Response is null")))
                                }

                                is Failure -> {
                                    // Example: an ApolloHttpException with code 401 resumes with
                                    // an InvalidTokenException, so callers can treat it as a token
                                    // problem. A code of 500, or an exception that is not HTTP, is
                                    // resumed as it was received.
                                    responseResult.error?.let { error ->
                                        if (error is ApolloHttpException && error.code() == 401) {
                                            continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                        } else {
                                            continuation.resume(Failure(error))
                                        }
                                    }
                                }

                            }
                        } ?: continuation.resume(Failure(Throwable("Token is null")))
                    }

                    is Failure -> {
                        (token.error ?: Throwable("Cannot obtain token")).let { error ->
                            Timber.e(error, "Cannot obtain token")
                            // The token failure is logged at error level before it is returned.
                            // When the provider gives no error, the fallback Throwable "Cannot
                            // obtain token" is logged and returned instead.
                            continuation.resume(Failure(error))
                        }
                    }
                }
            }
        }
    }

    /**
     * This follows the same token, auth and query sequence as the energized loader, but runs
     * RecommendedPositiveItemsEnglishQuery.
     */
    override suspend fun loadRecommendedPositiveItemsEnglish(): Result<RecommendedPositiveItemsEnglishQuery.Data> {
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                when (
                    val token = withContext(Dispatchers.IO) {
                        tokenProvider.loadToken()
                    }
                ) {
                    is Success -> {
                        // A missing token value here also ends the call before the shared
                        // apolloService is touched.
                        token.data.get()?.let { tokenValue ->
                            apolloService.setAuthToken(tokenValue)
                            // The query is built with no arguments, so the English variant is
                            // chosen only by the query class and not by a parameter.
                            when(val responseResult =
                                apolloService.apolloClient.query(RecommendedPositiveItemsEnglishQuery()).awaitResult()) {
                                is Success -> {
                                    responseResult.data.data?.let {
                                        Timber.d(it.toString())
                                        continuation.resume(Success(it))
                                    } ?: continuation.resume(Failure(Throwable("Response is null")))
                                }

                                is Failure -> {
                                    responseResult.error?.let { error ->
                                        if (error is ApolloHttpException && error.code() == 401)  {
                                            // The original 401 exception is replaced, so callers
                                            // see only the InvalidTokenException message and not
                                            // the HTTP details.
                                            continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                        } else {
                                            continuation.resume(Failure(error))
                                        }
                                    }
                                }

                            }
                        } ?: continuation.resume(Failure(Throwable("Token is null")))
                    }

                    is Failure -> {
                        (token.error ?: Throwable("Cannot obtain token")).let { error ->
                            Timber.e(error, "Cannot obtain token")
                            continuation.resume(Failure(error))
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the relaxed English loader, and only the query class differs from the other loaders.
     */
    override suspend fun loadRecommendedRelaxedItemsEnglish(): Result<RecommendedRelaxedItemsEnglishQuery.Data> {
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                when (
                    val token = withContext(Dispatchers.IO) {
                        // The token is loaded again for this call and is not reused from any
                        // earlier loader.
                        tokenProvider.loadToken()
                    }
                ) {
                    is Success -> {
                        token.data.get()?.let { tokenValue ->
                            apolloService.setAuthToken(tokenValue)
                            when(val responseResult =
                                apolloService.apolloClient.query(RecommendedRelaxedItemsEnglishQuery()).awaitResult()) {
                                is Success -> {
                                    responseResult.data.data?.let {
                                        Timber.d(it.toString())
                                        // The payload is logged and then resumed as a Success
                                        // typed to RecommendedRelaxedItemsEnglishQuery.Data.
                                        continuation.resume(Success(it))
                                    } ?: continuation.resume(Failure(Throwable("Response is null")))
                                }

                                is Failure -> {
                                    responseResult.error?.let { error ->
                                        if (error is ApolloHttpException && error.code() == 401) {
                                            // The 401 check needs both conditions: the exception
                                            // must be an ApolloHttpException before code() can be
                                            // read, and a non-401 HTTP code goes to the else
                                            // branch.
                                            continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                        } else {
                                            continuation.resume(Failure(error))
                                        }
                                    }
                                }

                            }
                        } ?: continuation.resume(Failure(Throwable("Token is null")))
                    }

                    is Failure -> {
                        (token.error ?: Throwable("Cannot obtain token")).let { error ->
                            Timber.e(error, "Cannot obtain token")
                            continuation.resume(Failure(error))
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the non-English counterpart of the positive loader, and it runs
     * RecommendedPositiveItemsNonEnglishQuery.
     */
    override suspend fun loadRecommendedPositiveItemsNonEnglish(): Result<RecommendedPositiveItemsNonEnglishQuery.Data> {
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                when (
                    val token = withContext(Dispatchers.IO) {
                        tokenProvider.loadToken()
                    }
                ) {
                    is Success -> {
                        // The token value set here on apolloService also applies to any later
                        // query on the same service until another loader sets a new one.
                        token.data.get()?.let { tokenValue ->
                            apolloService.setAuthToken(tokenValue)
                            when(val responseResult =
                                apolloService.apolloClient.query(RecommendedPositiveItemsNonEnglishQuery()).awaitResult()) {
                                is Success -> {
                                    responseResult.data.data?.let {
                                        Timber.d(it.toString())
                                        // The Success carries the payload object directly, without
                                        // copying it or changing its shape.
                                        continuation.resume(Success(it))
                                    } ?: continuation.resume(Failure(Throwable("Response is null")))
                                }

                                is Failure -> {
                                    responseResult.error?.let { error ->
                                        if (error is ApolloHttpException && error.code() == 401) {
                                            continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                        } else {
                                            continuation.resume(Failure(error))
                                        }
                                    }
                                }

                            }
                        } ?: continuation.resume(Failure(Throwable("Token is null")))
                    }

                    is Failure -> {
                        (token.error ?: Throwable("Cannot obtain token")).let { error ->
                            Timber.e(error, "Cannot obtain token")
                            // A failure while loading the token ends this call before any query is
                            // run.
                            continuation.resume(Failure(error))
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the non-English relaxed loader, and it uses the same flow with
     * RecommendedRelaxedItemsNonEnglishQuery.
     */
    override suspend fun loadRecommendedRelaxedItemsNonEnglish(): Result<RecommendedRelaxedItemsNonEnglishQuery.Data> {
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                when (
                    val token = withContext(Dispatchers.IO) {
                        tokenProvider.loadToken()
                    }
                ) {
                    is Success -> {
                        // The launched coroutine is not tied to the caller's scope, so if the
                        // caller is cancelled, the token load and the query here can keep running.
                        token.data.get()?.let { tokenValue ->
                            apolloService.setAuthToken(tokenValue)
                            when(val responseResult =
                                apolloService.apolloClient.query(RecommendedRelaxedItemsNonEnglishQuery()).awaitResult()) {
                                is Success -> {
                                    responseResult.data.data?.let {
                                        Timber.d(it.toString())
                                        // A Success resume hands control back to the suspended
                                        // caller with the query payload.
                                        continuation.resume(Success(it))
                                    } ?: continuation.resume(Failure(Throwable("Response is null")))
                                }

                                is Failure -> {
                                    responseResult.error?.let { error ->
                                        if (error is ApolloHttpException && error.code() == 401) {
                                            // As in the other loaders, an expired or rejected
                                            // token shows up as InvalidTokenException and not as
                                            // an HTTP error.
                                            continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                        } else {
                                            continuation.resume(Failure(error))
                                        }
                                    }
                                }

                            }
                        } ?: continuation.resume(Failure(Throwable("Token is null")))
                    }

                    is Failure -> {
                        (token.error ?: Throwable("Cannot obtain token")).let { error ->
                            Timber.e(error, "Cannot obtain token")
                            // The resumed error is the same object that was logged just before it.
                            continuation.resume(Failure(error))
                        }
                    }
                }
            }
        }
    }
}
