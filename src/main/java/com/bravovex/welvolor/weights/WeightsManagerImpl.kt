/*
 * Turns Retrofit's callback-based weight requests into suspend functions that return Result
 * values. Each method first loads a token from TokenProvider. It then suspends and, if the token
 * read from Success is non-null, enqueues the matching WeightsApiClient call with it. The Retrofit
 * callback resumes the coroutine with Success or Failure. Unsuccessful HTTP responses become
 * Failure carrying the status code, and transport errors pass the Throwable through. A null token
 * or a Failure token result resumes with Failure before any request is sent.
 */
package com.bravovex.welvolor.weights

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeightsManagerImpl @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val service: WeightsApiClient
) : WeightsManager {

    override suspend fun loadUserWeights(userId: Long): Result<List<WeightDomainModel>> {
        val tokenResult = tokenProvider.loadToken()
        // The token is loaded before suspending, so inside this block the continuation is resumed
        // either by the token checks or by the request callback.
        return suspendCoroutine { continuation ->
            if (tokenResult is Success) {
                val token = tokenResult.data.get()

                if (token != null) {
                    service.getUserWeights(userId, token).enqueue(object : Callback<List<WeightApiModel>> {
                        override fun onFailure(call: Call<List<WeightApiModel>>?, t: Throwable?) {
                            continuation.resume(Failure(t))
                        }

                        override fun onResponse(call: Call<List<WeightApiModel>>?, response: Response<List<WeightApiModel>>?) {
                            // Only a non-null unsuccessful response counts as an error, e.g.
                            // status 401 resumes with Failure("HTTP 401"). The early return keeps
                            // the continuation from being resumed a second time below.
                            if (response != null && !response.isSuccessful) {
                                continuation.resume(Failure(IllegalStateException("HTTP ${response.code()}")))
                                return
                            }
                            val weights = mutableListOf<WeightDomainModel>()
                            // Each API model is copied by value, unit and date into a domain
                            // model. A null response or null body skips the loop and yields
                            // Success of an empty list.
                            response?.body()?.forEach {
                                weights.add(WeightDomainModel(it.value, it.unit, it.date))
                            }
                            continuation.resume(Success(weights))
                        }

                    })
                } else {
                    continuation.resume(Failure(IllegalStateException("No token available")))
                }
            }
            // Any Failure resumes here; a missing error is replaced.
            if (tokenResult is Failure) {
                continuation.resume(Failure(tokenResult.error ?: IllegalStateException("Cannot obtain token")))
            }
        }
    }

    /**
     * Sends one weight entry. The Void body is never read, so any successful or null response
     * resumes with Success(true).
     */
    override suspend fun logUserWeight(userId: Long, weight: WeightApiModel): Result<Boolean> {
        val tokenResult = tokenProvider.loadToken()
        return suspendCoroutine { continuation ->
            if (tokenResult is Success) {
                val token = tokenResult.data.get()

                if (token != null) {
                    service.logUserWeight(userId, weight, token).enqueue(object : Callback<Void> {
                        override fun onFailure(call: Call<Void>?, t: Throwable?) {
                            continuation.resume(Failure(t))
                        }

                        override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
                            // As in loadUserWeights, the return keeps a failed status from also
                            // resuming with Success(true).
                            if (response != null && !response.isSuccessful) {
                                continuation.resume(Failure(IllegalStateException("HTTP ${response.code()}")))
                                return
                            }
                            continuation.resume(Success(true))
                        }

                    })
                } else {
                    continuation.resume(Failure(IllegalStateException("No token available")))
                }
            }
            if (tokenResult is Failure) {
                continuation.resume(Failure(tokenResult.error ?: IllegalStateException("Cannot obtain token")))
            }
        }
    }
}
