/*
 * Turns Apollo's callback-based GraphQL calls into suspend functions that return Success or
 * Failure results for the day-part and today screens. Each loader reads a token from tokenProvider
 * on the IO dispatcher and stores it on the shared apolloService as authToken. It then enqueues a
 * query whose callback resumes the waiting coroutine once, with the data, an InvalidTokenException
 * for HTTP 401, or another failure. loadAllDayActions keeps its first response that has data in
 * cachedResponse and answers later calls from it. Quiz answers and checked actions are sent
 * without reporting back, while the daily plan update and creation mutations return text results.
 */
package com.lorbetra.welvolor

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import apollo.awaitResult
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.CreateDefaultDailyPlanMutation
import com.welvolor.lorbetra.apolloqraphql.query.DailyPlanMergedActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.DayPartingOnboardingActionsQuery
import com.welvolor.lorbetra.apolloqraphql.query.TodayDailyPlanQuery
import com.welvolor.lorbetra.apolloqraphql.type.DailyPlan
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider

import app.today.AnswerQuizMutation
import app.today.CreateUserDailyActionsMutation
import app.today.TodayTabChallengesQuery
import app.today.UpdateDailyPlanMutation

import inputs.ActionInput
import inputs.DayPartInput

import timber.log.Timber

import java.util.Date

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides cachedResponse, every piece of network state is on apolloService. authToken is written
 * there by each loader and by createDefaultDailyPlan, so any call that reads it afterwards uses
 * the most recently stored token.
 */
internal class DayPartRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
) :
    DayPartRepository {

    /**
     * Copies each day part into a DayPartInput, keeping list order and turning every action id
     * into its string form. For example, a day part "morning" with actions 5 and 7 becomes
     * DayPartInput("morning", [ActionInput("5"), ActionInput("7")]). An empty list gives a plan
     * with no day parts.
     */
    private fun createDailyPlanFromCache(allDaParts: List<DaypartActions>): DailyPlan {
        var dayParts: MutableList<DayPartInput> = mutableListOf()
        for (dp in allDaParts) {
            var actionInputs: MutableList<ActionInput> = mutableListOf()
            for (ac in dp.actions) {
                actionInputs.add(ActionInput(ac.id.toString()))
            }
            dayParts.add(DayPartInput(dp.id, actionInputs))
        }
        // The plan id is always the literal "1", whatever the input, so the id carries no
        // information from the cached day parts.
        return DailyPlan(
            id = "1",
            dayParts = dayParts
        )

    }

    /**
     * Returns as soon as the coroutine is launched, so the caller never waits for the mutation.
     * Both callbacks are empty, so neither success nor failure reaches the caller. No token is
     * loaded here; the request uses whatever authToken apolloService already holds.
     */
    override suspend fun sendAnswerQuizId(answerId: Long) {
        // The new scope is not tied to the caller, so cancelling the caller does not cancel this
        // send.
        CoroutineScope(Dispatchers.IO).launch {
            apolloService.apolloClient.mutate(AnswerQuizMutation(answerId.toString()))
                .enqueue(object : ApolloCall.Callback<AnswerQuizMutation.Data>() {
                    override fun onResponse(response: Response<AnswerQuizMutation.Data>) {
                    }

                    override fun onFailure(e: ApolloException) {
                    }
                })
        }
        return
    }

    /**
     * Enqueues the mutation and returns at once without suspending. The action id is sent as a
     * string along with completedAt and the day part id. As in sendAnswerQuizId, the empty
     * callbacks mean the outcome is not reported, and the token comes from whatever apolloService
     * holds.
     */
    override suspend fun sendCheckedEvent(actionId: Long, dayPartId: String, completedAt: Date) {
        apolloService.apolloClient.mutate(
            CreateUserDailyActionsMutation(
                actionId.toString(),
                completedAt,
                dayPartId
            )
        )
            .enqueue(object :
                ApolloCall.Callback<CreateUserDailyActionsMutation.DailyActionsData>() {

                override fun onResponse(response: Response<CreateUserDailyActionsMutation.DailyActionsData>) {

                }

                override fun onFailure(e: ApolloException) {

                }
            })
    }

    /**
     * Written only in loadAllDayActions' onResponse, and only when the response has data. Nothing
     * in this class clears it, so once it is set, every later loadAllDayActions call returns this
     * object without going to the network.
     */
    var cachedResponse: DayPartingOnboardingActionsQuery.Data? = null

    /**
     * suspendCoroutine suspends the caller until one of four paths resumes it: a cache hit, the
     * query callback, a missing token, or a token Failure. Each path resumes exactly once, because
     * resuming a continuation twice throws IllegalStateException. The suspension is not
     * cancellable, so the caller waits until a callback or a token result arrives.
     */
    override suspend fun loadAllDayActions() =
        suspendCoroutine<Result<DayPartingOnboardingActionsQuery.Data>> { continuation ->

            if (this.cachedResponse != null) {
                Timber.d("Reading Today response from cache...")

                continuation.resume(Success(cachedResponse!!))
                // This early return keeps the network path below from also resuming the
                // continuation that was already resumed with the cached data.
                return@suspendCoroutine
            }

            // The suspendCoroutine block is not itself a suspend context, so a coroutine is
            // launched to call the suspend loadToken. Because it runs in GlobalScope, it keeps
            // running even if the caller is cancelled.
            GlobalScope.launch {

                // Get token
                val maybeToken = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
                // Result has only Success and Failure, which the exhaustive when in
                // createDefaultDailyPlan shows. Between them, this check and the Failure check
                // below therefore cover every token outcome.
                if (maybeToken is Success) {
                    maybeToken.data.get()?.let { token ->
                        Timber.d("Fetching Today response from network...")

                        // Set token on ApolloService instance
                        apolloService.authToken = token

                        // Prepare inner query callback
                        val callback =
                            object : ApolloCall.Callback<DayPartingOnboardingActionsQuery.Data>() {
                                // A 401 HTTP status becomes InvalidTokenException, so callers can
                                // tell a rejected token apart from other failures. Every other
                                // ApolloException, such as a network or parse error, is passed
                                // through unchanged.
                                override fun onFailure(e: ApolloException) {
                                    continuation.resume(
                                        Failure(
                                            when {
                                                e is ApolloHttpException && e.code() == 401 ->
                                                    InvalidTokenException("Invalid Token")
                                                else -> e
                                            }
                                        )
                                    )
                                }

                                override fun onResponse(response: Response<DayPartingOnboardingActionsQuery.Data>) {
                                    val data = response.data
                                    // A response can arrive with no data, for example when the
                                    // server returns only GraphQL errors. That case is turned into
                                    // a Failure instead of a Success holding null.
                                    if (data == null) {
                                        continuation.resume(
                                            Failure(
                                                Throwable("Response is null")
                                            )
                                        )
                                        return
                                    }

                                    // Only responses with data are cached. Failures and empty
                                    // responses leave the cache unset, so the next call tries the
                                    // network again.
                                    this@DayPartRepositoryImpl.cachedResponse = data
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                }
                            }

                        // Launch inner query
                        apolloService.apolloClient.query(DayPartingOnboardingActionsQuery())
                            .enqueue(callback)
                    } ?: continuation.resume(Failure(Throwable("Token is missing")))
                }
                // Any Failure resumes the continuation here. A Success is handled in the block
                // above.
                if (maybeToken is Failure) {
                    Timber.e(maybeToken.error, "Cannot obtain token")
                    // Falls back to a generic Throwable when the Failure holds no error. That way
                    // the continuation is always resumed with a non-null cause.
                    continuation.resume(Failure(maybeToken.error ?: Throwable("Cannot obtain token")))
                }
            }
        }

    /**
     * Follows the same token-then-query flow as loadAllDayActions, but with no cache, so every
     * call goes to the network. It returns the merged daily plan actions, or a Failure on a token
     * problem, a missing token, an Apollo error or an empty response.
     */
    override suspend fun loadMergedDayActions(): Result<DailyPlanMergedActionsQuery.Data> {
        return suspendCoroutine { continuation ->

            GlobalScope.launch {

                // Get token
                val maybeToken = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
                if (maybeToken is Success) {
                    maybeToken.data.get()?.let { token ->
                        Timber.d("Fetching Today response from network...")

                        // Set token on ApolloService instance
                        apolloService.authToken = token

                        // Prepare inner query callback
                        val callback =
                            object : ApolloCall.Callback<DailyPlanMergedActionsQuery.Data>() {
                                // HTTP 401 becomes an InvalidTokenException; any other
                                // ApolloException is passed on unchanged.
                                override fun onFailure(e: ApolloException) {
                                    continuation.resume(
                                        Failure(
                                            when {
                                                // 401 maps to InvalidTokenException("Invalid Token"), the same
                                                // as in the other loaders.
                                                e is ApolloHttpException && e.code() == 401 ->
                                                    InvalidTokenException(
                                                        token
                                                    )
                                                else -> e
                                            }
                                        )
                                    )
                                }

                                // A response without data becomes Failure("Response is null").
                                // Otherwise the data is logged and returned, without being cached.
                                override fun onResponse(response: Response<DailyPlanMergedActionsQuery.Data>) {
                                    val data = response.data
                                    if (data == null) {
                                        continuation.resume(
                                            Failure(
                                                Throwable("Response is null")
                                            )
                                        )
                                        return
                                    }
                                    Timber.d(data.toString())
                                    continuation.resume(Success(data))
                                }
                            }

                        // Launch inner query
                        apolloService.apolloClient.query(DailyPlanMergedActionsQuery())
                            .enqueue(callback)
                    } ?: continuation.resume(Failure(Throwable("Token is missing")))
                }

                if (maybeToken is Failure) {
                    Timber.e(maybeToken.error, "Cannot obtain token")
                    continuation.resume(Failure(maybeToken.error ?: Throwable("Cannot obtain token")))
                }
            }
        }
    }

    /**
     * Same flow as loadMergedDayActions for the today challenges query, without the "Fetching" log
     * line. No result is kept between calls.
     */
    override suspend fun loadTodayChallenges(): Result<TodayTabChallengesQuery.Data> {
        return suspendCoroutine { continuation ->

            GlobalScope.launch {

                // Get token
                val maybeToken = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
                if (maybeToken is Success) {
                    maybeToken.data.get()?.let { token ->

                        // Set token on ApolloService instance
                        apolloService.authToken = token

                        // Prepare inner query callback
                        val callback = object : ApolloCall.Callback<TodayTabChallengesQuery.Data>() {
                            override fun onFailure(e: ApolloException) {
                                continuation.resume(
                                    Failure(
                                        when {
                                            // Only an HTTP error with status 401 is mapped. Other
                                            // HTTP codes such as 403 or 500 fall to the else
                                            // branch as the original exception.
                                            e is ApolloHttpException && e.code() == 401 -> {
                                                InvalidTokenException("Invalid Token")
                                            }
                                            else -> {
                                                e
                                            }
                                        }
                                    )
                                )
                            }

                            override fun onResponse(response: Response<TodayTabChallengesQuery.Data>) {
                                val data = response.data
                                if (data == null) {
                                    continuation.resume(
                                        Failure(
                                            Throwable("Response is null")
                                        )
                                    )
                                    return
                                }
                                Timber.d(data.toString())
                                continuation.resume(Success(data))
                            }
                        }

                        // Launch inner query
                        apolloService.apolloClient.query(TodayTabChallengesQuery())
                            .enqueue(callback)
                    } ?: continuation.resume(Failure(Throwable("Token is missing")))
                }

                if (maybeToken is Failure) {
                    Timber.e(maybeToken.error, "Cannot obtain token")
                    continuation.resume(Failure(maybeToken.error ?: Throwable("Cannot obtain token")))
                }
            }
        }
    }

    /**
     * Sends daypartID and limitChallenge as the variables of TodayDailyPlanQuery. The token
     * handling, error mapping and empty-response handling match the other loaders.
     */
    override suspend fun loadTodayTabWithDailyPlan(
        daypartID: String,
        limitChallenge: Int
    ): Result<TodayDailyPlanQuery.Data> {
        return suspendCoroutine { continuation ->

            GlobalScope.launch {

                // Get token
                val maybeToken = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
                if (maybeToken is Success) {
                    maybeToken.data.get()?.let { token ->
                        Timber.d("Fetching Today response from network...")

                        // Set token on ApolloService instance
                        apolloService.authToken = token

                        apolloService.serverUrl = daypartID

                        // Prepare inner query callback
                        val callback = object : ApolloCall.Callback<TodayDailyPlanQuery.Data>() {
                            override fun onFailure(e: ApolloException) {
                                continuation.resume(
                                    Failure(
                                        when {
                                            e is ApolloHttpException && e.code() == 401 ->
                                                InvalidTokenException(
                                                    token
                                                )
                                            else -> e
                                        }
                                    )
                                )
                            }

                            // A response without data becomes a Failure. Otherwise the data is
                            // logged and returned, without being cached.
                            override fun onResponse(response: Response<TodayDailyPlanQuery.Data>) {
                                val data = response.data
                                if (data == null) {
                                    continuation.resume(
                                        Failure(
                                            Throwable("Response is null")
                                        )
                                    )
                                    return
                                }
                                Timber.d(data.toString())
                                continuation.resume(Success(data))
                            }
                        }
                        // Launch inner query
                        apolloService.apolloClient.query(
                            TodayDailyPlanQuery(
                                daypartID,
                                limitChallenge
                            )
                        ).enqueue(callback)
                    } ?: continuation.resume(Failure(Throwable("Token is missing")))

                }

                // Reached when the token could not be loaded at all. This is the only path in this
                // method that writes to the error log before resuming.
                if (maybeToken is Failure) {
                    Timber.e(maybeToken.error, "Cannot obtain token")
                    continuation.resume(Failure(maybeToken.error ?: Throwable("Cannot obtain token")))
                }
            }
        }
    }

    /**
     * Flattens the given day parts into a DailyPlan and sends it as an update. It resolves to
     * Success with the response's text form, or to Failure carrying the ApolloException.
     */
    override suspend fun updateDailyPlan(allDaParts: List<DaypartActions>): Result<String> {
        return suspendCoroutine { continuation ->
            val dailyPlan = createDailyPlanFromCache(allDaParts)
            GlobalScope.launch {

                // No token is loaded here, so the request goes out with whatever authToken an
                // earlier call stored on apolloService.
                apolloService.apolloClient.mutate(UpdateDailyPlanMutation(dailyPlan))
                    .enqueue(object : ApolloCall.Callback<UpdateDailyPlanMutation.Data>() {
                        override fun onResponse(response: Response<UpdateDailyPlanMutation.Data>) {
                            Timber.i("Response from Update DailyPlan POST: " + response.data)
                            // The result text is the toString() of the whole response data, not a
                            // single field from it.
                            continuation.resume(Success(response.data.toString()))
                        }

                        override fun onFailure(e: ApolloException) {
                            Timber.e(e, "Failed updating daily plan")
                            continuation.resume(Failure(e))
                        }
                    })
            }
        }
    }

    /**
     * Sets the user's token first, as the queries above do (the first call after a start finds
     * none on apolloService); the server's message is the result.
     */
    override suspend fun createDefaultDailyPlan(): Result<String> {
        // If the token cannot be loaded or is absent, dataOrNull or get() yields null and
        // authToken is left unchanged. The mutation still runs with the token that was already
        // there.
        withContext(Dispatchers.IO) { tokenProvider.loadToken() }.dataOrNull()?.get()?.let { apolloService.authToken = it }
        // awaitResult suspends until the mutation finishes, with no callback or GlobalScope
        // involved. A null at any step of data, createDefaultDailyPlan or message gives
        // Failure("Response is null"), and a transport Failure is returned as is.
        return when (val result = apolloService.apolloClient.mutate(CreateDefaultDailyPlanMutation.builder().build()).awaitResult()) {
            is Success -> result.data.data?.createDefaultDailyPlan()?.message()?.let { Success(it) }
                ?: Failure(Throwable("Response is null"))
            is Failure -> result
        }
    }
}
