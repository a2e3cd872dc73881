/*
 * Loads the workouts and plank info for the first tab from a GraphQL backend, and sends plank
 * times and quiz answers. Both read methods turn Apollo's callback API into suspend functions.
 * Each suspends with suspendCoroutine, loads a token on the IO dispatcher inside a launched
 * coroutine, sets that token on the shared ApolloService, then enqueues a query whose callback
 * resumes the caller with Success or Failure. Both write methods launch on the class's own scope
 * and return at once, so callers never see the mutation outcome. The mutations set no token
 * themselves and use whatever state the ApolloService client holds.
 */
package com.lorbetra.welvolor.goodlifefirsttab

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import app.today.AnswerQuizMutation
import com.welvolor.lorbetra.apolloqraphql.query.LatestWorkoutsQuery
import com.welvolor.lorbetra.apolloqraphql.query.PlankInfoQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import app.today.PlankTimeMutation
import timber.log.Timber
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every request goes through the injected apolloService, so the auth token a read sets on it is
 * shared with all later calls on the same service.
 */
class GoodLifeFirstTabRepositoryImpl(
    val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
) : GoodLifeFirstTabRepository {

    /**
     * A SupervisorJob keeps one failing child launch from cancelling the scope or its other
     * children. No method here cancels it.
     */
    private var job: Job = SupervisorJob()
    /**
     * Launches from getPlankInfo, sendPlank and sendAnswerQuizId run on the Default dispatcher
     * under this job.
     */
    private val scope = CoroutineScope(job + Dispatchers.Default)
    /**
     * The caller stays suspended until the Apollo callback or the token branch resumes the
     * continuation. The launch uses GlobalScope, so it is not a child of the class's job.
     */
    override suspend fun getLatestWorkouts(): Result<LatestWorkoutsQuery.Data> =
        suspendCoroutine { cont ->
            GlobalScope.launch {
                // withContext runs the token load on IO and hands its Result back to the launched
                // coroutine, which then branches on Success or Failure.
                when (val tokenResult = withContext(Dispatchers.IO) { tokenProvider.loadToken() }) {
                    is Success -> {
                        // If get() yields null, the let is skipped and the elvis branch resumes
                        // the caller with a "Token is missing" Failure.
                        tokenResult.data.get()?.let { tokenString ->
                            Timber.d("Fetching Today response from network...")
                            // The token is set before getApolloClient() is called, so the query is
                            // built from a client that carries it.
                            apolloService.setAuthToken(tokenString)
                            apolloService.getApolloClient().query(LatestWorkoutsQuery())
                                .enqueue(object : ApolloCall.Callback<LatestWorkoutsQuery.Data>() {
                                    // Null data resumes with a "Response is null" Failure and
                                    // returns; otherwise execution falls through to resume with
                                    // Success. The early return keeps the continuation from being
                                    // resumed twice, which would throw IllegalStateException.
                                    override fun onResponse(response: Response<LatestWorkoutsQuery.Data>) {
                                        // The suppression covers the casts of Failure to the typed
                                        // Result that resume expects.
                                        @Suppress("UNCHECKED_CAST")
                                        if (response.data == null) {
                                            cont.resume(
                                                Failure(
                                                    Throwable("Response is null")
                                                ) as Result<LatestWorkoutsQuery.Data>
                                            )
                                            return
                                        }

                                        if (response.data == null && response.hasErrors()) {
                                            cont.resume(
                                                Failure(
                                                    Throwable("Connection error")
                                                ) as Result<LatestWorkoutsQuery.Data>
                                            )
                                            return
                                        }

                                        // Data is known to be non-null at this point, so this
                                        // branch logs it and resumes with Success.
                                        response.data?.let {
                                            Timber.d(it.toString())
                                            cont.resume(Success(it))
                                        }
                                    }

                                    // Network and parse errors reported by Apollo reach the caller
                                    // as a Failure that wraps the ApolloException.
                                    override fun onFailure(e: ApolloException) {
                                        cont.resume(
                                            Failure(e) as Result<LatestWorkoutsQuery.Data>
                                        )
                                    }

                                })
                        } ?: cont.resume(
                            Failure(Throwable("Token is missing")) as Result<LatestWorkoutsQuery.Data>
                        )
                    }
                    is Failure -> tokenResult.error?.let {
                        // A token load error is logged and then passed to the caller unchanged,
                        // recast to this method's Result type.
                        Timber.e(it, "Cannot obtain token")
                        cont.resume(
                            Failure(it) as Result<LatestWorkoutsQuery.Data>
                        )
                    }

                }
            }
        }

    /**
     * Follows the same token-then-query path as getLatestWorkouts, but launches on the class
     * scope, so it runs on Default under the SupervisorJob.
     */
    override suspend fun getPlankInfo(): Result<PlankInfoQuery.Data> =
        suspendCoroutine { cont ->
            scope.launch {
                when (val tokenResult = withContext(Dispatchers.IO) { tokenProvider.loadToken() }) {
                    is Success -> {
                        // A null token string skips the query and resumes with the "Token is
                        // missing" Failure below.
                        tokenResult.data.get()?.let { tokenString ->
                            Timber.d("Fetching plank info...")
                            apolloService.setAuthToken(tokenString)
                            apolloService.getApolloClient().query(PlankInfoQuery())
                                .enqueue(object : ApolloCall.Callback<PlankInfoQuery.Data>() {
                                    // Null data resumes with a Failure and returns early so the
                                    // continuation is resumed only once. Non-null data resumes
                                    // with Success.
                                    override fun onResponse(response: Response<PlankInfoQuery.Data>) {
                                        @Suppress("UNCHECKED_CAST")
                                        if (response.data == null) {
                                            cont.resume(
                                                Failure(
                                                    Throwable("Response is null")
                                                ) as Result<PlankInfoQuery.Data>
                                            )
                                            return
                                        }

                                        if (response.data == null && response.hasErrors()) {
                                            cont.resume(
                                                Failure(
                                                    Throwable("Connection error")
                                                ) as Result<PlankInfoQuery.Data>
                                            )
                                            return
                                        }

                                        response.data?.let {
                                            Timber.d(it.toString())
                                            cont.resume(Success(it))
                                        }
                                    }

                                    // Apollo transport or parse errors become a Failure that
                                    // carries the exception.
                                    override fun onFailure(e: ApolloException) {
                                        cont.resume(
                                            Failure(e) as Result<PlankInfoQuery.Data>
                                        )
                                    }

                                })
                        } ?: cont.resume(
                            Failure(Throwable("Token is missing")) as Result<PlankInfoQuery.Data>
                        )
                    }
                    is Failure -> tokenResult.error?.let {
                        Timber.e(it, "Cannot obtain token")
                        cont.resume(
                            Failure(it) as Result<PlankInfoQuery.Data>
                        )
                    }

                }
            }
        }

    /**
     * Returns as soon as the launch starts, without waiting for the mutation. The id is sent as
     * its decimal string, so 42L becomes "42".
     */
    override suspend fun sendPlank(plankId: Long, startedAt: Date, endedAt: Date) {
        scope.launch {

            // No token is loaded here, so the request uses whatever auth state the ApolloService
            // client currently holds.
            apolloService.getApolloClient().mutate(
                PlankTimeMutation(
                    plankId.toString(),
                    startedAt,
                    endedAt
                )
            )
                .enqueue(object : ApolloCall.Callback<PlankTimeMutation.PlankTimeData>() {
                    // Only the returned data is logged. A response that carries GraphQL errors is
                    // treated the same as a successful one.
                    override fun onResponse(response: Response<PlankTimeMutation.PlankTimeData>) {
                        Timber.i("Response from Plan POST: ${response.data}")
                    }

                    override fun onFailure(e: ApolloException) {
                        // Failures are ignored
                    }

                })
        }
    }

    /**
     * Fire-and-forget like sendPlank: the answer id is sent as a string and the outcome is only
     * logged.
     */
    override suspend fun sendAnswerQuizId(answerId: Long) {
        scope.launch {
            // The mutation is enqueued without a token load, like sendPlank. Its id is converted
            // with toString, so 7L is sent as "7".
            apolloService.getApolloClient().mutate(AnswerQuizMutation(answerId.toString()))
                .enqueue(object : ApolloCall.Callback<AnswerQuizMutation.Data>() {
                    override fun onResponse(response: Response<AnswerQuizMutation.Data>) {
                        Timber.i("Response from quiz answer: ${response.data}")
                    }

                    override fun onFailure(e: ApolloException) {
                        // Unlike sendPlank, transport failures here are logged with their
                        // exception rather than dropped.
                        Timber.e(e)
                    }
                })
        }
    }
}
