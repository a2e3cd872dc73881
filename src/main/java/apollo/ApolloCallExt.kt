package apollo

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs the call and suspends until Apollo answers: the response as Success, an ApolloException
 * (e.g. ApolloHttpException for a refused request) as Failure.
 */
suspend fun <T> ApolloCall<T>.awaitResult(): Result<Response<T>> =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                if (continuation.isActive) continuation.resume(Success(response))
            }

            override fun onFailure(e: ApolloException) {
                if (continuation.isActive) continuation.resume(Failure(e))
            }
        })
    }
