/*
 * Loads the workout history as a list of domain models, failing early when no token is available.
 * load first awaits a token from the TokenProvider, then suspends and bridges Retrofit's
 * callback-based enqueue into the coroutine, resuming the continuation once on each path. A
 * successful response is filtered to items that have an image and mapped to
 * WorkoutsHistoryDomainModel, with calories estimated from the duration. Network errors, error
 * bodies, missing bodies and missing tokens all end as Failure results.
 */
package com.lorbetra.welvolor.workoutshistory

import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class WorkoutsHistoryRepositoryImpl(
    private val service: WorkoutsHistoryApiClient,
    private val tokenProvider: TokenProvider
) :
    WorkoutsHistoryRepository {

    override suspend fun load(): Result<List<WorkoutsHistoryDomainModel>> {
        // The token is loaded before suspending, so the suspendCoroutine block only branches on a
        // result that is already known.
        val appTokenResult = tokenProvider.loadToken()
        return suspendCoroutine { continuation ->
            if (appTokenResult is Success) {
                val appToken: AppToken = appTokenResult.data
                // A Success whose token value is null still ends as a Failure, through the elvis
                // branch below.
                appToken.get()?.let {
                    service.fetchWorkoutsHistory(it)
                        .enqueue(object : Callback<List<WorkoutsHistoryItem>> {
                            override fun onFailure(call: Call<List<WorkoutsHistoryItem>>, t: Throwable) {
                                continuation.resume(Failure(t))
                            }

                            override fun onResponse(
                                call: Call<List<WorkoutsHistoryItem>>,
                                response: Response<List<WorkoutsHistoryItem>>
                            ) {
                                // An HTTP error arrives with no body but an error body; wrapping
                                // it in HttpException keeps the status code available.
                                if (response.body() == null && response.errorBody() != null) {
                                    continuation.resume(Failure(HttpException(response)))
                                    return
                                }

                                // Items without an image are dropped, and calories are duration
                                // times 6.67 rounded up: for example, 30 gives 200.1, which is
                                // stored as 201.
                                response.body()?.let { workoutsHistory ->
                                    val domainModel = workoutsHistory
                                            .asSequence()
                                            .filter { it.image != null }
                                            .map { historyItem ->
                                                WorkoutsHistoryDomainModel(
                                                        title = historyItem.title,
                                                        duration = historyItem.duration,
                                                        image = historyItem.image?.url ?: "",
                                                        calories = ceil(historyItem.duration * 6.67).toLong()
                                                )
                                            }
                                            .toList()
                                    continuation.resume(Success(domainModel))
                                } ?: continuation.resume(Failure(Throwable("Response body is null")))
                            }
                        })
                } ?: continuation.resume(Failure(Throwable("Token is null")))
            }
            // A token failure is forwarded, with a stand-in error when it carries none.
            if (appTokenResult is Failure) {
                continuation.resume(Failure(appTokenResult.error ?: Throwable("Cannot obtain token")))
            }
        }

    }

}
