package com.welvolor.lorbetra.apolloqraphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Enqueues the call and suspends until its response (Success) or its error (Failure). */
suspend fun <T> ApolloCall<T>.execute(): Result<Response<T>> = suspendCoroutine { cont ->
    enqueue(object : ApolloCall.Callback<T>() {
        override fun onResponse(response: Response<T>) = cont.resume(Success(response))

        override fun onFailure(e: ApolloException) = cont.resume(Failure(e))
    })
}
