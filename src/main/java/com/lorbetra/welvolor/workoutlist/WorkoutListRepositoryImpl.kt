/*
 * Loads the Today workout list as a Result, either over a Retrofit REST service or through one of
 * two Apollo GraphQL queries. One in-memory response is shared by all three loaders, and each
 * returns it before touching the network. Each loader suspends with suspendCoroutine and answers
 * from the cached response if there is one. Otherwise it loads a token from the TokenProvider and
 * only then sends its request. Only the REST loader stores a fetched body in the cache, and
 * clearCache empties it so the next call of any loader goes out again.
 */
package com.lorbetra.welvolor.workoutlist

import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response as ApolloResponse
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.execute
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery
import com.welvolor.lorbetra.apolloqraphql.query.TodayQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

class WorkoutListRepositoryImpl(private val service: TodayWorkoutsService,
                                private val apolloService: ApolloService,
                                private val tokenProvider: TokenProvider): WorkoutListRepository {
    /**
     * Shared by all three loaders, and null means nothing is cached. It is set only by a
     * successful REST fetch and by the cache-hit branches, which replace it with a copy marked
     * fromCache = true.
     */
    private var cachedResponse:NewTodayResponse? = null
    /**
     * Turns ExploreTabQuery data into a NewTodayResponse for loadNewWorkoutListQL.
     */
    private val mappers = Mappers()
    /**
     * Turns TodayQuery data into a NewTodayResponse for loadNewWorkoutListQLLight.
     */
    private val mappersLight = MappersLight()

    /**
     * After this, the next call of any of the three loaders skips the cache and fetches again.
     */
    override fun clearCache() {
        cachedResponse = null
    }

    override suspend fun loadNewWorkoutList():Result<NewTodayResponse> {
        // The continuation must be resumed exactly once on each path, because resuming it a second
        // time throws IllegalStateException.
        return suspendCoroutine { cont ->
            if (cachedResponse != null) {
                Timber.d("Reading Today response from cache...")
                // The copy marked fromCache = true is written back, so this hit and every later
                // one report fromCache = true until clearCache runs.
                cachedResponse = cachedResponse!!.copy(fromCache = true)
                cont.resume(Success(cachedResponse!!))
            } else {
                // The token load and the Retrofit call run in a new scope on the main dispatcher,
                // not tied to the caller's coroutine, so cancelling the caller does not stop this
                // work.
                CoroutineScope(Dispatchers.Main).launch {
                    // Calling async and then await at once simply runs loadToken inside this
                    // launch and waits for its result.
                    val asyncToken = async {
                        tokenProvider.loadToken()
                    }
                    when(val result = asyncToken.await()) {
                        is Success -> {
                            // This assumes a successful token result holds an AppToken. get() can
                            // return null, and then no request is made and a Failure is returned.
                            val token = result.data.get()
                            token?.let {
                                Timber.d("Fetching Today response from network...")

                                // enqueue returns at once, and the coroutine is resumed later from
                                // whichever Retrofit callback fires.
                                service.fetchNewWorkouts(it).enqueue(object: Callback<NewTodayResponse> {
                                    override fun onFailure(
                                        call: Call<NewTodayResponse>,
                                        t: Throwable
                                    ) {
                                        cont.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                        call: Call<NewTodayResponse>,
                                        response: Response<NewTodayResponse>?) {
                                        if (response == null) {
                                            cont.resume(Failure(Throwable("Response is null")))
                                            return
                                        }

                                        // A reply with an error body and no success body is a
                                        // non-2xx HTTP reply. It is reported as an HttpException,
                                        // which carries the status code.
                                        if (response.body() == null && response.errorBody() != null) {
                                            cont.resume(Failure(HttpException(response)))
                                            return
                                        }

                                        // Only a non-null body is cached and returned. A 2xx reply
                                        // with no body, such as a 204, has neither body nor error
                                        // body and ends in the Failure below.
                                        response.body()?.let {
                                            cachedResponse = it
                                            cont.resume(Success(it))
                                        } ?: cont.resume(Failure(Throwable("Response body is null")))
                                    }
                                })
                            } ?: cont.resume(Failure(Throwable("Token is null")))
                        }
                        is Failure -> {
                            (result.error ?: Throwable("Cannot obtain token")).let {
                                // If a token Failure has a null error, a generic Throwable takes
                                // its place, so this branch always logs and returns a non-null
                                // error.
                                Timber.e(it, "Cannot obtain token")
                                cont.resume(Failure(it))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same cache check as loadNewWorkoutList, but fetches through ExploreTabQuery in a
     * scope on the Default dispatcher. Its result is returned without being stored in
     * cachedResponse.
     */
    override suspend fun loadNewWorkoutListQL(): Result<NewTodayResponse> {
        return suspendCoroutine { cont ->
            if (cachedResponse != null) {
                Timber.d("Reading Today response from cache...")
                cachedResponse = cachedResponse!!.copy(fromCache = true)
                cont.resume(Success(cachedResponse!!))
            } else {
                CoroutineScope(Dispatchers.Default).launch {
                    // Here loadToken is called directly inside the launch, without async.
                    val tokenResult = tokenProvider.loadToken()
                    when (tokenResult) {
                        is Success -> {
                            val token = tokenResult.data.get()
                            token?.let {
                                // The token is set on the shared Apollo service before the query
                                // call is built and executed, so it is in place for this request.
                                apolloService.setAuthToken(it)
                                val exploreTabQueryCall: ApolloQueryCall<ExploreTabQuery.Data> =
                                    apolloService.client.query(ExploreTabQuery())
                                when(val result = exploreTabQueryCall.execute()) {
                                    is Success -> {
                                        val response: ApolloResponse<ExploreTabQuery.Data> = result.data
                                        // A successful call can still carry no data. That case
                                        // becomes a Failure, so mappers is only ever handed
                                        // non-null data.
                                        if (response.data() != null) {
                                            cont.resume(Success(mappers.toNewTodayResponse(response.data()!!)))
                                        } else {
                                            cont.resume(Failure(Throwable("data is null")))
                                        }
                                    }
                                    is Failure -> {
                                        result.error?.let {
                                            cont.resume(Failure(result.error))
                                        }
                                    }
                                }
                            } ?: cont.resume(Failure(Throwable("Token is null")))
                        }
                        is Failure -> {
                            (tokenResult.error ?: Throwable("Cannot obtain token")).let {
                                Timber.e(it, "Cannot obtain token")
                                cont.resume(Failure(it))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors loadNewWorkoutListQL, but runs TodayQuery and maps the result with mappersLight. As
     * there, the result is not stored in cachedResponse.
     */
    override suspend fun loadNewWorkoutListQLLight(): Result<NewTodayResponse> {
        return suspendCoroutine { cont ->
            if (cachedResponse != null) {
                Timber.d("Reading Today response from cache...")
                cachedResponse = cachedResponse!!.copy(fromCache = true)
                cont.resume(Success(cachedResponse!!))
            } else {
                CoroutineScope(Dispatchers.Default).launch {
                    val tokenResult = tokenProvider.loadToken()
                    when (tokenResult) {
                        is Success -> {
                            val token = tokenResult.data.get()
                            token?.let {
                                // Like the ExploreTabQuery path, this sets the token on the shared
                                // service before building the query.
                                apolloService.setAuthToken(it)
                                val todayQueryCall = apolloService.client.query(TodayQuery())
                                when(val result = todayQueryCall.execute()) {
                                    is Success -> {
                                        val response: ApolloResponse<TodayQuery.Data> = result.data
                                        // Null data from a successful call becomes a Failure
                                        // instead of reaching mappersLight.
                                        if (response.data() != null) {
                                            cont.resume(Success(mappersLight.toNewTodayResponse(response.data()!!)))
                                        } else {
                                            cont.resume(Failure(Throwable("data is null")))
                                        }
                                    }
                                    is Failure -> {
                                        result.error?.let {
                                            cont.resume(Failure(result.error))
                                        }
                                    }
                                }
                            } ?: cont.resume(Failure(Throwable("Token is null")))
                        }
                        is Failure -> {
                            (tokenResult.error ?: Throwable("Cannot obtain token")).let {
                                // As in the other loaders, a token Failure without an error is
                                // given a generic Throwable before it is logged and returned.
                                Timber.e(it, "Cannot obtain token")
                                cont.resume(Failure(it))
                            }
                        }
                    }
                }
            }
        }
    }
}
