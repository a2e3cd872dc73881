/*
 * Loads each section of the today tab from the GraphQL backend and hands the result back to a
 * suspending caller as a Success or Failure. Every load follows the same path. It fetches a token
 * from the TokenProvider, stores that token on the shared ApolloService, runs one query, and then
 * resumes the suspended caller with the query's data or a mapped error. setAuthToken writes to the
 * single ApolloService this class is given, so the token is set again right before each query, and
 * concurrent loads all share that client and its token. Seven loads wait for the call through
 * awaitResult, while the challenges load uses an ApolloCall callback instead.
 */
package com.lorbetra.welvolor.ui.home.today.domain

import app.today.TodayTabBreakfastQuery
import app.today.TodayTabChallengesQuery
import app.today.TodayTabDaytimeQuery
import app.today.TodayTabDinnerQuery
import app.today.TodayTabEveningQuery
import app.today.TodayTabLunchQuery
import app.today.TodayTabMorningQuery
import app.today.TodayTabSleepQuery
import apollo.awaitResult
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own beyond the two injected collaborators, so the auth token stored inside
 * apolloService is the only state shared between calls.
 */
class TodayRepositoryImpl @Inject constructor(
    val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
) : TodayRepository {

    /**
     * Bridges a coroutine launched in GlobalScope back to the caller through suspendCoroutine. The
     * caller stays suspended until one of the resume calls below runs. Because the launched work
     * is not tied to the caller's scope, cancelling the caller does not stop the token load or the
     * query.
     */
    override suspend fun loadBreakfastContent(): Result<TodayTabBreakfastQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                // The token is loaded inside withContext on Dispatchers.Default. The kind of
                // Result returned by loadToken decides which of the two branches below resumes the
                // caller.
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    // get() on the token holder may yield null. In that case the elvis at the end
                    // of this block resumes with a "Token is null" failure and no query is sent.
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        // The token is stored on the shared service before the query is built.
                        // awaitResult hands back this code's own Result type: Success carries the
                        // Apollo Response, and Failure carries an error.
                        when (val resp =
                            apolloService.apolloClient.query(TodayTabBreakfastQuery()).awaitResult()) {
                            is Success -> {
                                // resp.data is the Apollo Response, and its data is the parsed
                                // query payload. That payload is null when the server sent no
                                // data, for example when a response carries only GraphQL errors.
                                val data = resp.data.data
                                if (data != null) {
                                    // Logs the whole payload at debug level through its toString.
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                } else {
                                    // A response without data becomes a plain Throwable failure.
                                    // Any GraphQL error list inside the Response is not passed on
                                    // to the caller.
                                    continuation.resume(Failure(Throwable("Response is null")))
                                }
                            }
                            is Failure -> {
                                // An HTTP 401 from the server is turned into
                                // InvalidTokenException, so callers can tell a rejected token
                                // apart from other failures. Every other error is passed through
                                // unchanged.
                                resp.error?.let { error ->
                                    //Unauthorized
                                    if (error is ApolloHttpException && error.code() == 401) {
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(error))
                                    }
                                }
                            }
                        }
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        // If a token failure carries no error of its own, a generic Throwable
                        // takes its place, so the caller gets a non-null cause. The cause is
                        // logged at error level before the caller resumes.
                        continuation.resume(Failure(e))
                    }
                }
            }
        }

    /**
     * Same flow as loadBreakfastContent, but it runs TodayTabDaytimeQuery and returns that query's
     * Data.
     */
    override suspend fun loadDayTimeContent(): Result<TodayTabDaytimeQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                // Moving the token load onto Dispatchers.Default keeps any blocking work in
                // loadToken inside the launched coroutine and away from the suspended caller.
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        // The token must already be on apolloService when query() is called here,
                        // since the client reads it from the same shared service.
                        when (val resp =
                            apolloService.apolloClient.query(TodayTabDaytimeQuery()).awaitResult()) {
                            is Success -> {
                                val data = resp.data.data
                                if (data != null) {
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                } else {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                }
                            }
                            is Failure -> {
                                // Example: a 401 answer to this query resumes the caller with
                                // Failure(InvalidTokenException). A 500 answer resumes with the
                                // ApolloHttpException itself, so its code stays readable by the
                                // caller.
                                resp.error?.let { error ->
                                    //Unauthorized
                                    if (error is ApolloHttpException && error.code() == 401) {
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(error))
                                    }
                                }
                            }
                        }
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        // Token failures are reported before any query is attempted, so a missing
                        // token never reaches the network.
                        continuation.resume(Failure(e))
                    }
                }
            }
        }

    /**
     * Same flow as loadBreakfastContent, but it runs TodayTabDinnerQuery and returns that query's
     * Data.
     */
    override suspend fun loadDinnerContent(): Result<TodayTabDinnerQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        when (val resp =
                            apolloService.apolloClient.query(TodayTabDinnerQuery()).awaitResult()) {
                            is Success -> {
                                val data = resp.data.data
                                if (data != null) {
                                    Timber.d(data.toString())
                                    // A continuation may be resumed only once, and resuming it a
                                    // second time throws IllegalStateException. Each branch here
                                    // therefore makes a single resume call and does nothing after
                                    // it.
                                    continuation.resume(Success(data))
                                } else {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                }
                            }
                            is Failure -> {
                                resp.error?.let { error ->
                                    //Unauthorized
                                    if (error is ApolloHttpException && error.code() == 401) {
                                        // The 401 check looks only at ApolloHttpException. Network
                                        // or parse failures carry no HTTP code and take the else
                                        // branch.
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(error))
                                    }
                                }
                            }
                        }
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        continuation.resume(Failure(e))
                    }
                }
            }
        }

    /**
     * Same flow as loadBreakfastContent, but it runs TodayTabEveningQuery and returns that query's
     * Data.
     */
    override suspend fun loadEveningContent(): Result<TodayTabEveningQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        when (val resp =
                            apolloService.apolloClient.query(TodayTabEveningQuery()).awaitResult()) {
                            is Success -> {
                                // Only the payload is kept from the Response; headers and GraphQL
                                // errors are dropped once the payload is non-null.
                                val data = resp.data.data
                                if (data != null) {
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                } else {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                }
                            }
                            is Failure -> {
                                resp.error?.let { error ->
                                    //Unauthorized
                                    if (error is ApolloHttpException && error.code() == 401) {
                                        // The original ApolloHttpException is replaced, not
                                        // wrapped, so the caller sees only the message "Invalid
                                        // Token" and not the HTTP details.
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(error))
                                    }
                                }
                            }
                        }
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        continuation.resume(Failure(e))
                    }
                }
            }
        }

    /**
     * Same flow as loadBreakfastContent, but it runs TodayTabLunchQuery and returns that query's
     * Data.
     */
    override suspend fun loadLunchContent(): Result<TodayTabLunchQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        when (val resp =
                            apolloService.apolloClient.query(TodayTabLunchQuery()).awaitResult()) {
                            is Success -> {
                                val data = resp.data.data
                                // A non-null payload is the only way this method returns Success.
                                // Every other outcome reaches the caller as Failure.
                                if (data != null) {
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                } else {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                }
                            }
                            is Failure -> {
                                resp.error?.let { error ->
                                    //Unauthorized
                                    if (error is ApolloHttpException && error.code() == 401) {
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(error))
                                    }
                                }
                            }
                        }
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        // The logged cause and the cause handed to the caller are the same object,
                        // so the log entry matches what the caller receives.
                        continuation.resume(Failure(e))
                    }
                }
            }
        }

    /**
     * Same flow as loadBreakfastContent, but it runs TodayTabSleepQuery and returns that query's
     * Data.
     */
    override suspend fun loadSleepContent(): Result<TodayTabSleepQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        when (val resp =
                            apolloService.apolloClient.query(TodayTabSleepQuery()).awaitResult()) {
                            is Success -> {
                                val data = resp.data.data
                                // An empty but non-null payload still counts as Success. Only a
                                // null payload is treated as missing.
                                if (data != null) {
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                } else {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                }
                            }
                            is Failure -> {
                                resp.error?.let { error ->
                                    //Unauthorized
                                    if (error is ApolloHttpException && error.code() == 401) {
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(error))
                                    }
                                }
                            }
                        }
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        continuation.resume(Failure(e))
                    }
                }
            }
        }

    /**
     * Unlike the other loads, this one enqueues the call with an ApolloCall.Callback instead of
     * using awaitResult. The callback methods resume the caller from whichever thread Apollo
     * invokes them on.
     */
    override suspend fun loadTodayChallenges(): Result<TodayTabChallengesQuery.Data> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)

                        // enqueue returns at once, so the launched coroutine ends here. The caller
                        // stays suspended until onFailure or onResponse fires.
                        apolloService.apolloClient.query(TodayTabChallengesQuery())
                            .enqueue(object : ApolloCall.Callback<TodayTabChallengesQuery.Data>() {
                                // ApolloException covers network, parse and HTTP errors alike.
                                // Only an ApolloHttpException with code 401 is mapped to
                                // InvalidTokenException; the rest reach the caller unchanged.
                                override fun onFailure(e: ApolloException) {
                                    //Unauthorized
                                    if (e is ApolloHttpException && e.code() == 401) {
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(e))
                                    }
                                }

                                // onResponse also receives responses whose data is null, for
                                // example ones carrying only GraphQL errors. Those are turned into
                                // a failure below instead of a Success.
                                override fun onResponse(response: Response<TodayTabChallengesQuery.Data>) {
                                    val data = response.data
                                    if (data != null) {
                                        Timber.d(data.toString())
                                        continuation.resume(Success(data))
                                    } else {
                                        continuation.resume(Failure(Throwable("Response is null")))
                                    }
                                }
                            })
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        // This branch runs inside the launched coroutine before anything is
                        // enqueued, so no callback exists yet that could resume the caller a
                        // second time.
                        continuation.resume(Failure(e))
                    }
                }
            }
        }

    /**
     * Same flow as loadBreakfastContent, but the payload of TodayTabMorningQuery is typed
     * TodayData rather than Data, which matches the declared return type.
     */
    override suspend fun loadTodayMorningContent(): Result<TodayTabMorningQuery.TodayData> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                // loadToken runs on Dispatchers.IO here, where the other loads use
                // Dispatchers.Default. The handling of the result is the same.
                val tokenResult = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
                if (tokenResult is Success) {
                    tokenResult.data.get()?.let { token ->
                        apolloService.setAuthToken(token)
                        when (val resp =
                            apolloService.apolloClient.query(TodayTabMorningQuery()).awaitResult()) {
                            is Success -> {
                                // resp.data.data must be a TodayTabMorningQuery.TodayData for
                                // Success(data) to fit the declared Result type.
                                val data = resp.data.data
                                if (data != null) {
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                } else {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                }
                            }
                            is Failure -> {
                                resp.error?.let { error ->
                                    //Unauthorized
                                    if (error is ApolloHttpException && error.code() == 401) {
                                        // As in the other loads, this is the only place a 401 is
                                        // recognized. Callers that want to refresh the token and
                                        // retry must check for InvalidTokenException in the
                                        // returned Failure.
                                        continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                    } else {
                                        continuation.resume(Failure(error))
                                    }
                                }
                            }
                        }
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                } else if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { e ->
                        Timber.e(e, "Cannot obtain token")
                        // Resumes with the token error, or with the generic "Cannot obtain token"
                        // Throwable when the provider gave none. The caller is never left without
                        // a cause on this path.
                        continuation.resume(Failure(e))
                    }
                }
            }
        }
}
