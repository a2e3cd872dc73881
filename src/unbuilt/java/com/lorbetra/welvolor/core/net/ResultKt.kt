/*
 * Extension helpers read, map and react to Success and Failure values, and toResult adapts an
 * enqueued Retrofit call to a coroutine continuation. Every callback branch resumes the
 * continuation exactly once.
 */
package com.lorbetra.welvolor.core.net

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Because T is non-null, a null return always means the result was not a Success.
 */
fun <T: Any> Result<T>.dataOrNull() = (this as? Success<T>)?.let { it.data }

inline fun <T: Any, R : Any> Result<T>.mapOnSuccess(map: (T) -> R):  Result<R> = when(this) {
    is Success<T> -> Success(map(this.data))
    is Failure -> this
}

inline fun <T : Any> Result<T>.onError(action: (Throwable) -> Unit) {
    // A Failure whose error is null is skipped silently.
    if (this is Failure && this.error != null) action(this.error)
}

/**
 * Returning the receiver lets onError follow; onError returns Unit and ends the chain.
 */
inline fun <T : Any> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Success<T>) action(this.data)
    return this
}

/**
 * Enqueues the call and resumes [continuation] with its outcome; [result] also receives it, except on transport failures.
 */
inline fun <reified T : Any> Call<T>.toResult(continuation: Continuation<Result<T>>, noinline result: (Result<T>) -> Unit = {}) {
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>?, t: Throwable) {
            continuation.resume(Failure(t))
        }

        override fun onResponse(call: Call<T>?, response: Response<T>?) {
            if (response == null) {
                result(Failure(Throwable("Response is null")))
                continuation.resume(Failure(Throwable("Response is null")))
                return
            } else if (response.body() == null && response.errorBody() != null) {
                // Reached for non-2xx replies, where Retrofit leaves body null and fills
                // errorBody.
                result(Failure(HttpException(response)))
                continuation.resume(Failure(HttpException(response)))
                return
            } else {

                response.body()?.let {

                    result(Success(it))
                    continuation.resume(Success(it))
                } ?: run {
                    // A successful reply with no body, such as HTTP 204, still becomes a Failure.
                    result(Failure(Throwable("Response body is null")))
                    continuation.resume(Failure(Throwable("Response body is null")))
                }
            }
        }
    })
}
