/*
 * Turns a callback-based Retrofit call into a suspend function that returns the legacy workout
 * list. loadLegacyWorkouts suspends, then launches a coroutine on the main dispatcher. That
 * coroutine loads a token on the IO dispatcher and, if it gets one, enqueues the fetch. The
 * callback then resumes the suspended caller with a Success or a Failure. Token errors, missing
 * tokens, transport errors, HTTP errors and empty bodies each become their own Failure.
 */
package com.lorbetra.welvolor.legacyworkouts

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LegacyWorkoutRepositoryImpl(
    private val service: LegacyWorkoutsService,
    val tokenProvider: TokenProvider
) : LegacyWorkoutRepository {

    /**
     * The caller stays suspended until one of the continuation.resume calls below runs, so the
     * result comes from whichever branch the token result and the response lead to.
     */
    override suspend fun loadLegacyWorkouts(): Result<List<LegacyWorkout>> =
        suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                // The token provider runs on the IO dispatcher, and the coroutine waits for it
                // before it checks the result.
                val tokenResult = withContext(Dispatchers.IO) {
                    tokenProvider.loadToken()
                }
                if (tokenResult is Success) {
                    // get() can yield null, which leads to the "No token available" failure in the
                    // else branch.
                    val token = tokenResult.data.get()
                    if (token != null) {
                            // enqueue sends the request asynchronously, so the continuation is
                            // resumed from the callback rather than from this coroutine.
                            service.fetchLegacyWorkouts(token).enqueue(object : Callback<List<LegacyWorkout>> {
                                override fun onFailure(
                                    call: Call<List<LegacyWorkout>?>,
                                    error: Throwable
                                ) {
                                    // I/O or conversion errors arrive here and are passed on
                                    // unchanged inside a Failure.
                                    continuation.resume(Failure(error))
                                }


                                override fun onResponse(
                                    call: Call<List<LegacyWorkout>?>,
                                    response: Response<List<LegacyWorkout>?>
                                ) {
                                    // Retrofit gives a null body for non-2xx responses and puts
                                    // their content in errorBody() instead.
                                    val responseBody = response.body()
                                    if (responseBody != null) {
                                        // Durations arrive in seconds and stay in seconds: the
                                        // list's rows show minutes and calories from them.
                                        val mappedList: List<LegacyWorkout> = responseBody.map {
                                            // Each item is copied field by field, and duration is
                                            // not converted: 1800 stays 1800 seconds, which is 30
                                            // minutes.
                                            LegacyWorkout(it.title, it.duration, it.id)
                                        }
                                        continuation.resume(
                                            Success(mappedList)
                                        )
                                    } else if (response.errorBody() == null) {
                                        // A response that has neither a body nor an error body,
                                        // such as an HTTP 204, ends up here.
                                        continuation.resume(Failure(IllegalStateException("Response has no body")))
                                    }
                                    // HttpException wraps the whole response, so callers can read
                                    // its status code.
                                    response.errorBody()?.let {
                                        continuation.resume(
                                            Failure(
                                                HttpException(
                                                    response
                                                )
                                            )
                                        )
                                    }
                                }

                            })
                        } else {
                            continuation.resume(Failure(IllegalStateException("No token available")))
                        }
                    }

                if(tokenResult is Failure){
                    // The error is nullable, and this resumes only when it is present.
                    tokenResult.error?.let{
                        continuation.resume(Failure(it))
                    }
                }
            }
        }
}
