/*
 * Loads a filtered collection's detail by first getting an auth token and then running the service
 * request, returning the outcome as a suspended Result instead of a callback. loadDetail suspends
 * the caller with suspendCoroutine, starts a GlobalScope coroutine to await the token, and on a
 * usable token enqueues the Retrofit call whose callback resumes the waiting caller. A token
 * failure, a null token value, a transport error, a null response, an error body or an empty body
 * each becomes a Failure rather than a thrown exception.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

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

class FilteredCollectionDetailRepositoryImpl(
    private val service: FilteredCollectionDetailService,
    private val tokenProvider: TokenProvider
) : FilteredCollectionDetailRepository {
    override suspend fun loadDetail(id: Long): Result<FilteredCollectionDetailResponse> =
        suspendCoroutine { continuation ->
            GlobalScope.launch {
                val token = tokenProvider.loadToken()
                if (token is Success) {
                    // If get() yields null, no request is sent and the caller gets the "Token is
                    // null" failure.
                    token.data.get()?.let {
                        // The token value goes into the Authorization header exactly as returned,
                        // with no prefix added here.
                        val call = service.fetchWorkoutDetails(it, id)
                        // Notified with every response result before the coroutine resumes; does nothing.
                        val onResult: (Result<FilteredCollectionDetailResponse>) -> Unit = {}
                        call.enqueue(object : Callback<FilteredCollectionDetailResponse> {
                            override fun onFailure(
                                call: Call<FilteredCollectionDetailResponse>?,
                                t: Throwable
                            ) {
                                // Connection and conversion errors reach onFailure and are passed
                                // through as the Failure's cause.
                                continuation.resume(Failure(t))
                            }

                            override fun onResponse(
                                call: Call<FilteredCollectionDetailResponse>?,
                                response: Response<FilteredCollectionDetailResponse>?
                            ) {
                                if (response == null) {
                                    Failure(Throwable("Response is null")).let { result ->
                                        onResult(result)
                                        continuation.resume(result)
                                    }
                                    // Returning here is required because resuming a continuation a
                                    // second time throws IllegalStateException.
                                    return
                                }

                                // For a non-2xx reply Retrofit leaves body() null and fills
                                // errorBody(), so HttpException keeps the status code for the
                                // caller.
                                if (response.body() == null && response.errorBody() != null) {
                                    Failure(HttpException(response)).let { result ->
                                        onResult(result)
                                        continuation.resume(result)
                                    }
                                    return
                                }

                                // A successful reply with no body, for example a 204, falls
                                // through to the "Response body is null" failure.
                                response.body()?.let {
                                    Success(it).let { success ->
                                        onResult(success)
                                        continuation.resume(success)
                                    }
                                } ?: Failure(Throwable("Response body is null")).let { result ->
                                    onResult(result)
                                    continuation.resume(result)
                                }
                            }
                        })
                    } ?: continuation.resume(Failure(Throwable("Token is null")))
                }

                if (token is Failure) {
                    // A Failure token without an error still resumes the caller, with a generic
                    // "Token load failed" cause.
                    token.error?.let {
                        Failure(it).let { failure ->
                            continuation.resume(failure)
                        }
                    } ?: continuation.resume(Failure(Throwable("Token load failed")))
                }
            }
        }
}
