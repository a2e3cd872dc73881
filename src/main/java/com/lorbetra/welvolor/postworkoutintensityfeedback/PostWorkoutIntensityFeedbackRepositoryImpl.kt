/*
 * Submits a post-workout intensity answer for a workout and turns Retrofit's callback-based call
 * into a suspending Result. The request body is built first. The caller then suspends while a
 * coroutine launched in GlobalScope loads the token, passes it with the body to the service and
 * enqueues the returned call. Token failure, a missing token, an HTTP error body, an empty body, a
 * transport failure and a parsed body each end by resuming the suspended caller with a Failure or
 * Success.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class PostWorkoutIntensityFeedbackRepositoryImpl(
    private val postWorkoutIntensityFeedbackService: PostWorkoutIntensityFeedbackService,
    private val tokenProvider: TokenProvider
) : PostWorkoutIntensityFeedbackRepository {

    override suspend fun submitIntensityFeedback(
        workoutId: String,
        intensityFeedback: PostWorkoutIntensityFeedbackAnswer
    ): Result<IntensityResult> {
        val request = PostWorkoutIntensityFeedbackRequest(
            PostWorkoutIntensityFeedbackRequest.Intensity(intensityFeedback, workoutId)
        )
        // The caller stays suspended until one branch below resumes the continuation. Each branch
        // resumes it once, because resuming a second time would throw IllegalStateException.
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                val tokenResult = tokenProvider.loadToken()
                if (tokenResult is Success) {
                    // get() can still yield null, so a successfully loaded result without a token
                    // becomes a "No token available" Failure below.
                    val token = tokenResult.data.get()
                    if (token != null) {
                        val submitResponse = postWorkoutIntensityFeedbackService.submitIntensityFeedback(token, request)
                        // enqueue returns at once, and the outcome arrives later in one of these
                        // callbacks, which is what resumes the caller.
                        submitResponse.enqueue(object : Callback<IntensityResult> {
                            override fun onResponse(
                                call: Call<IntensityResult>,
                                response: Response<IntensityResult>
                            ) {
                                // A null body with an error body, such as a 500 reply carrying
                                // JSON, becomes HttpException so the status stays readable. A null
                                // body with no error body falls through to the empty-body Failure.
                                if (response.body() == null && response.errorBody() != null) {
                                    continuation.resume(Failure(HttpException(response)))
                                    return
                                }
                                val result = response.body()
                                if (result != null) {
                                    continuation.resume(Success(result))
                                } else {
                                    continuation.resume(Failure(IllegalStateException("Empty response body")))
                                }
                            }

                            // Transport problems such as no connectivity or a timeout arrive here
                            // instead of in onResponse.
                            override fun onFailure(call: Call<IntensityResult>, t: Throwable) {
                                continuation.resume(Failure(t))
                            }
                        })
                    } else {
                        continuation.resume(Failure(IllegalStateException("No token available")))
                    }
                }
                if (tokenResult is Failure) {
                    // A Failure without an error still resumes the caller, with a generic
                    // exception.
                    tokenResult.error?.let {
                        continuation.resume(Failure(it))
                    } ?: continuation.resume(Failure(IllegalStateException("Token could not be loaded")))
                }
            }
        }
    }
}
