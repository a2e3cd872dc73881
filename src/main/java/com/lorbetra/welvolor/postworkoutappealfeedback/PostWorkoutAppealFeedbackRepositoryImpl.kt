/*
 * Sends a like or dislike for a workout to the backend and returns the outcome from a suspend call
 * as a Result. The call suspends, builds the request body, then in a coroutine loads a token. With
 * a token it enqueues the Retrofit call and resumes from the callback; without one it resumes with
 * a Failure that says why. Each branch resumes the continuation once, so the caller always gets a
 * Success or a Failure.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackAnswer.DISLIKE
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackAnswer.LIKE
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackRequest.Appeal
import com.lorbetra.welvolor.tokenprovider.TokenProvider


import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class PostWorkoutAppealFeedbackRepositoryImpl (
        private val postWorkoutAppealFeedbackService: PostWorkoutAppealFeedbackService,
        private val tokenProvider: TokenProvider
) : PostWorkoutAppealFeedbackRepository {
    /**
     * Suspends until one of the branches below resumes the continuation.
     */
    override suspend fun submitAppealFeedback(
            workoutId: String,
            like: Boolean
    ): Result<AppealResult>  =
            suspendCoroutine { continuation ->
                val answer: PostWorkoutAppealFeedbackAnswer = when {
                    // true maps to LIKE and false to DISLIKE.
                    like -> LIKE
                    else -> DISLIKE
                }
                val request = PostWorkoutAppealFeedbackRequest(Appeal(answer, workoutId))

                // Runs in GlobalScope, so cancelling the caller does not stop the token load or
                // the request.
                GlobalScope.launch {
                    when (val tokenResult = tokenProvider.loadToken()) {
                        is Success -> tokenResult.data.get()?.run {
                            // The loaded token goes in as the first argument to the service call.
                            postWorkoutAppealFeedbackService.submitAppealFeedback(this, request).enqueue(object : Callback<AppealResult> {
                                // Network or conversion errors resume with a Failure wrapping that
                                // throwable.
                                override fun onFailure(call: Call<AppealResult>, t: Throwable) = continuation.resume(Failure(t))

                                override fun onResponse(call: Call<AppealResult>, response: Response<AppealResult>) {
                                    // No body, as for a non-2xx or no-content response,
                                    // becomes a Failure wrapping HttpException.
                                    if (response.body() == null) {
                                        continuation.resume(Failure(HttpException(response)))
                                    } else {
                                        response.body()?.also { continuation.resume(Success(it)) }
                                    }
                                }

                            })
                        } ?: continuation.resume(Failure(IllegalStateException("Token is not available")))
                        is Failure -> tokenResult.error?.run {
                            // The provider's error is passed through; if it is null, the Failure
                            // gets an IllegalStateException instead.
                            continuation.resume(Failure(this))
                        } ?: continuation.resume(Failure(IllegalStateException("Token could not be loaded")))

                    }
                }
            }

}
