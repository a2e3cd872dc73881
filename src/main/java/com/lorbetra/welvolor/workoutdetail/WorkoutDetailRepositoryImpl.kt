/*
 * Fetches a workout's detail and its binges by id, over REST through WorkoutDetailService or over
 * GraphQL through ApolloService, and uses a token from TokenProvider for each request. The Rx
 * method reads the cached token and returns a Single that runs the blocking call on the IO
 * scheduler and delivers its result on the Android main thread. The suspend methods that use
 * loadToken launch on GlobalScope, load the token on the Default dispatcher, enqueue the request
 * and resume the suspended caller from its callback. The GraphQL path returns token failures, HTTP
 * errors and empty data as Failure values. The binge path throws transport and token errors out of
 * the suspension. Before each query it stores the token on the shared apolloService.
 */
package com.lorbetra.welvolor.workoutdetail

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response as ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.GetWorkoutQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class WorkoutDetailRepositoryImpl
    (private val service: WorkoutDetailService,
                                val tokenProvider: TokenProvider,
                                private val apolloService: ApolloService
) : WorkoutDetailRepository {
    override fun loadWorkoutDetailRx(id: Long): Single<WorkoutDetailApiResponse> {
        // A null holder means no token is cached, so the method returns an error Single without
        // calling the service.
        val token = tokenProvider.getCachedToken()
        return if (token == null) {
            Single.error(Throwable("Token is null"))
        } else {
            // fromCallable defers the blocking execute() until subscription. Retrofit gives a null
            // body for non-2xx responses, and RxJava 2 reports a null from the callable to
            // subscribers as a NullPointerException.
            Single.fromCallable<WorkoutDetailApiResponse> {
                service.fetchWorkoutDetails(
                    token.get()!!,
                    id
                ).execute().body()
            }
                .doOnError { e: Throwable? -> logError(e!!) }
                .subscribeOn(
                    io.reactivex.schedulers.Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    // The binge request is bridged into a suspend call. A network failure or a token Failure is
    // rethrown at the caller, while a null token or empty body is returned as Failure.
    override suspend fun loadBingesFor(workoutID: Long): Result<Array<WorkoutDetailApiResponse>> =
        suspendCoroutine { cont ->
            GlobalScope.launch {
                // The work runs in a GlobalScope coroutine, so cancelling the caller does not stop
                // the token load or the request.
                val tokenResult = withContext(Dispatchers.Default) {
                    tokenProvider.loadToken()
                }
                if (tokenResult is Success) {
                    val token = tokenResult.data.get()
                    // A Success whose holder yields null resumes with a Failure rather than an
                    // exception.
                    if (token != null) {
                        service.fetchWorkoutBinges(
                            token, workoutID
                        ).enqueue(object : Callback<Array<WorkoutDetailApiResponse>> {
                                override fun onFailure(
                                    call: Call<Array<WorkoutDetailApiResponse>>,
                                    t: Throwable
                                ) {
                                    // This rethrows the Retrofit transport error, for example an
                                    // IOException, at the suspended caller.
                                    cont.resumeWithException(t)
                                }

                                override fun onResponse(
                                    call: Call<Array<WorkoutDetailApiResponse>>,
                                    response: Response<Array<WorkoutDetailApiResponse>>
                                ) {
                                    // This shadows the response parameter. A null body, as
                                    // Retrofit gives for non-2xx codes, becomes the "Response is
                                    // null" Failure.
                                    val response = response.body()
                                    if (response != null) {
                                        try {
                                            cont.resume(Success(response))
                                        } catch (e: IllegalStateException) {
                                            cont.resume(Failure(e))
                                        }
                                    } else {
                                        cont.resume(Failure(Throwable("Response is null")))
                                    }
                                }
                            })
                    } else {
                        cont.resume(Failure(RuntimeException("App token is empty")))
                    }
                }
                // A Failure that carries no error is replaced by a generic "Cannot obtain token"
                // throwable before it is thrown.
                if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let {
                        cont.resumeWithException(it)
                    }
                }
            }
        }

    // The REST form of loadWorkoutDetailGraphQL: the cached token authorises one blocking call on
    // the IO dispatcher, and a missing token, an empty body or a transport error is a Failure.
    override suspend fun loadWorkoutDetail(workoutId: Long): Result<WorkoutDetailApiResponse> =
        withContext(Dispatchers.IO) {
            // return@withContext ends the block early, so no request is made without a cached
            // token string.
            val token = tokenProvider.getCachedToken()?.get() ?: return@withContext Failure(RuntimeException("App token is empty"))
            try {
                // execute() blocks, which is why the block runs on Dispatchers.IO. Only
                // IOException is caught, so other exceptions propagate to the caller.
                service.fetchWorkoutDetails(token, workoutId).execute().body()?.let { Success(it) }
                    ?: Failure(Throwable("Response is null"))
            } catch (e: java.io.IOException) {
                Failure(e)
            }
        }

    // This takes the same token steps as loadBingesFor. Token failures, HTTP errors and missing
    // data resume the caller normally with a Failure instead of throwing.
    override suspend fun loadWorkoutDetailGraphQL(workoutId: Long): Result<WorkoutDetailApiResponse> =
        suspendCoroutine { cont ->
            GlobalScope.launch {
                val tokenResult = withContext(Dispatchers.Default) { tokenProvider.loadToken() }

                if (tokenResult is Success) {
                    val token = tokenResult.data.get()
                    if (token != null) {
                        Timber.d("Fetching Today response from network...")

                        // The token is stored on the shared apolloService before the query is
                        // enqueued, and the workout id is sent as its decimal string.
                        apolloService.setAuthToken(token)
                        apolloService.apolloClient.query(GetWorkoutQuery(workoutId.toString()))
                            .enqueue(object : ApolloCall.Callback<GetWorkoutQuery.Data>() {
                                override fun onFailure(e: ApolloException) {
                                    // Catch any errors that occurred while sending
                                    // the request to the server or parsing the response
                                    if (e is ApolloHttpException && e.code() == 401) {
                                        // Only HTTP 401 is mapped to InvalidTokenException. Every
                                        // other ApolloException, including other HTTP codes, is
                                        // returned as is.
                                        val appException = InvalidTokenException("Invalid Token")
                                        cont.resume(Failure(appException))
                                    } else {
                                        cont.resume(Failure(e))
                                    }
                                }

                                override fun onResponse(response: ApolloResponse<GetWorkoutQuery.Data>) {
                                    val myWorkoutData = response.data
                                    // Null data resumes with Failure and returns before the data
                                    // is logged or mapped.
                                    if (myWorkoutData == null) {
                                        val error = Throwable("Response is null")
                                        cont.resume(Failure(error))
                                        return
                                    }

                                    Timber.d(myWorkoutData.toString())

                                    // Mapping to WorkoutDetailApiResponse may throw
                                    // IllegalStateException. It is replaced by a new Throwable
                                    // that keeps only the message, so the original exception's
                                    // stack trace is not carried along.
                                    try {
                                        val returnedResult =
                                            Success(
                                                myWorkoutData.toWorkoutDetailApiResponse()
                                            )
                                        cont.resume(returnedResult)
                                    } catch (e: IllegalStateException) {
                                        val error = Throwable(e.localizedMessage)
                                        cont.resume(Failure(error))
                                    }
                                }
                            })
                    } else {
                        cont.resume(Failure(RuntimeException("App token is empty")))
                    }
                }

                if (tokenResult is Failure) {
                    (tokenResult.error ?: Throwable("Cannot obtain token")).let { error ->
                        Timber.e(error, "Cannot obtain token")
                        // Unlike loadBingesFor, a token failure is logged and returned as a
                        // Failure value, not thrown.
                        cont.resume(Failure(error))
                    }
                }
            }
        }

    companion object {
        private fun logError(e: Throwable) {
            // Only the message is logged, not the throwable, so the stack trace does not reach the
            // log.
            Timber.e(e.localizedMessage)
        }
    }
}
