/*
 * Turns Retrofit callbacks into Success and Failure results and adds helpers for reading and
 * transforming them. toResult reports each completed response twice, once to the optional result
 * callback and once to the continuation. Transport failures go only to the continuation, as an
 * exception.
 */
package com.lorbetra.welvolor.core.net

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Enqueues the call, passes the outcome to [result] and resumes [continuation] with it.
 */
inline fun <reified T : Any> Call<T>.toResult(
        continuation: Continuation<Result<T>>,
        noinline result: (Result<T>) -> Unit = {}
) {
    // Every path below resumes the continuation exactly once.
    enqueue(object : Callback<T> {

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Transport failures skip the result callback and are rethrown where the continuation
            // resumes.
            continuation.resumeWithException(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            when {
                response.body() == null && response.errorBody() != null -> {
                    result(Failure(HttpException(response)))
                    continuation.resume(Failure(HttpException(response)))
                }

                else -> {
                    val body = response.body()
                    if (body != null) {
                        result(Success(body))
                        continuation.resume(Success(body))
                    } else {
                        // Reached when there is neither a body nor an error body, such as an empty
                        // 204 reply, which still becomes a Failure.
                        result(Failure(HttpException(response)))
                        continuation.resume(Failure(HttpException(response)))
                    }
                }
            }
        }
    })
}

@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.dataOrNull(): T? = (this as? Success<*>)?.data as T?

fun <T : Any> Result<T>.dataOrThrow(): T {
    val data = (this as? Success)?.data

    // Throws the stored error, or IllegalStateException when the Failure carries none.
    return data ?: throw (this as Failure).error ?: IllegalStateException()
}

fun <T : Any, R : Any> Result<T>.mapOnSuccess(map: (T) -> R): Result<R> {
    return when (this) {
        is Success -> Success(map(data))
        is Failure -> this
    }
}

fun <T : Any> Result<T>.onError(action: (Throwable) -> Unit) {
    if (this is Failure && error != null) action(error)
}

fun <T : Any> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Success) action(data)
    return this
}
