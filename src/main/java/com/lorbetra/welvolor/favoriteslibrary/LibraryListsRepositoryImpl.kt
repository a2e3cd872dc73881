/*
 * Turns Retrofit callback calls for the user's favorite lists into suspend functions that return
 * Result values. Each suspend method parks its caller in suspendCoroutine and launches a coroutine
 * on the repository's own IO scope. That coroutine loads a token, enqueues the service call, and
 * maps every outcome to one Success or Failure, which resumes the caller. Only loadFavoriteLists
 * writes the shared cacheList, and getListId only reads it, so list ids resolve only after a
 * successful load.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LibraryListsRepositoryImpl(
    private val service: LibraryService,
    private val tokenProvider: TokenProvider

) : LibraryListsRepository {
    /**
     * Parent of every coroutine that the suspend methods launch, so all of them share one
     * lifetime.
     */
    private var job: Job = Job()
    /**
     * Token loading and enqueueing run on Dispatchers.IO, not on the caller's thread; the caller
     * stays suspended until a Retrofit callback resumes it.
     */
    private val scope: CoroutineScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Holds the lists from the latest successful loadFavoriteLists. It is empty until that first
     * success, and a failed load leaves the earlier contents in place.
     */
    private val cacheList: MutableList<FavoriteList> = mutableListOf()

    override suspend fun addItemToList(listId: Long, request: ListItemRequest): Result<Boolean> {
        // Each branch below resumes the continuation exactly once, and that single resume is what
        // suspendCoroutine requires. The launched coroutine belongs to the repository's scope, not
        // the caller's, so cancelling the caller does not stop the request.
        return suspendCoroutine { continuation ->
            scope.launch {
                when (val tokenResult = tokenProvider.loadToken()) {
                    is Success -> {
                        // A token result can succeed yet hold no value; in that case no request is
                        // sent and the caller gets an IllegalStateException failure.
                        val token = tokenResult.data.get()
                        if (token != null) {
                            service.addItemToList(token, listId, request).enqueue(object : Callback<Void> {
                                override fun onFailure(call: Call<Void>, e: Throwable) {
                                    continuation.resume(Failure(e))
                                }

                                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                    // Only a 2xx status yields Success(true). Any other status
                                    // wraps the response in HttpException, so the caller can read
                                    // its code and error body.
                                    continuation.resume(if (response.isSuccessful) Success(true) else Failure(HttpException(response)))
                                }
                            })
                        } else {
                            continuation.resume(Failure(IllegalStateException("No token available")))
                        }
                    }

                    is Failure -> {
                        (tokenResult.error ?: Throwable("Cannot obtain token")).run {
                            // A token Failure without an error is replaced by a generic Throwable,
                            // so the returned Failure always carries a non-null error.
                            continuation.resume(Failure(this))
                        }
                    }
                }
            }
        }
    }

    override fun getListId(type: LibraryListType): Long? {
        // Compares each cached list's name to type.name by exact, case-sensitive equality, and the
        // first match wins. It returns null before any successful load or when no name matches,
        // with no network call.
        return cacheList.firstOrNull { it.name == type.name }?.id
    }

    override suspend fun loadFavoriteLists(): Result<List<FavoriteList>> {
        return suspendCoroutine { continuation ->
            scope.launch {
                when (val tokenResult = tokenProvider.loadToken()) {
                    is Success -> {
                        val token = tokenResult.data.get()
                        if (token != null) {
                            service.getFavoriteLists(token).enqueue(object : Callback<List<FavoriteList>> {
                                override fun onFailure(call: Call<List<FavoriteList>>, t: Throwable) {
                                    continuation.resume(Failure(t))
                                }

                                override fun onResponse(
                                    call: Call<List<FavoriteList>>,
                                    response: Response<List<FavoriteList>>
                                ) {
                                    // A response with no body but an error body is treated as an
                                    // HTTP error. A response with neither, such as an empty 2xx,
                                    // falls through to the "Response body is null" failure below.
                                    if (response.body() == null && response.errorBody() != null) {
                                        continuation.resume(Failure(HttpException(response)))
                                        return
                                    }
                                    response.body()?.run {
                                        // Clearing before addAll replaces the cache instead of
                                        // appending, so repeated loads never duplicate entries.
                                        cacheList.clear()
                                        cacheList.addAll(this)
                                        // The caller gets the same list instance that was just
                                        // copied into the cache.
                                        continuation.resume(Success(this))
                                    } ?: continuation.resume(Failure(Throwable("Response body is null")))
                                }
                            })
                        } else {
                            continuation.resume(Failure(IllegalStateException("No token available")))
                        }
                    }

                    is Failure -> {
                        (tokenResult.error ?: Throwable("Cannot obtain token")).run {
                            continuation.resume(Failure(this))
                        }
                    }
                }
            }
        }
    }

    override suspend fun loadFavoriteWorkouts(listId: Long): Result<FavoriteWorkoutList> {
        return suspendCoroutine { continuation ->
            scope.launch {
                when (val tokenResult = tokenProvider.loadToken()) {
                    is Success -> {
                        val token = tokenResult.data.get()
                        if (token != null) {
                            // Handler notified with each result before the caller is resumed; currently a no-op
                            val result: (Result<FavoriteWorkoutList>) -> Unit = {}
                            // The response mapping matches loadFavoriteLists, except that no cache
                            // is written and every outcome also goes to the result handler first.
                            service.getFavoriteWorkoutListDetais(token, listId).enqueue(object : Callback<FavoriteWorkoutList> {
                                override fun onFailure(call: Call<FavoriteWorkoutList>, t: Throwable) {
                                    continuation.resume(Failure(t))
                                }

                                override fun onResponse(
                                    call: Call<FavoriteWorkoutList>,
                                    response: Response<FavoriteWorkoutList>
                                ) {
                                    // For example, a 404 that has an error body and no body
                                    // resumes with HttpException; a 200 with an empty body takes
                                    // the null-body branch further down.
                                    if (response.body() == null && response.errorBody() != null) {
                                        Failure(HttpException(response)).let {
                                            result(it)
                                            continuation.resume(it)
                                        }
                                        return
                                    }
                                    response.body()?.let {
                                        Success(it).let {
                                            result(it)
                                            continuation.resume(it)
                                        }

                                    } ?: Failure(Throwable("Response body is null")).let {
                                        result(it)
                                        continuation.resume(it)
                                    }

                                }

                            })
                        } else {
                            continuation.resume(Failure(IllegalStateException("No token available")))
                        }
                    }

                    is Failure -> {
                        (tokenResult.error ?: Throwable("Cannot obtain token")).run {
                            continuation.resume(Failure(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors addItemToList and resumes with Success(true) when a successful HTTP response arrives.
     */
    override suspend fun removeItemFromList(listId: Long, itemId: Long, listableType: ListableType): Result<Boolean> {
        return suspendCoroutine { continuation ->
            scope.launch {
                when (val tokenResult = tokenProvider.loadToken()) {
                    is Success -> {
                        val token = tokenResult.data.get()
                        if (token != null) {
                            // The same token and response handling as addItemToList, with the item
                            // identified by itemId and listableType rather than a request body.
                            service.removeItemToList(token, listId, itemId, listableType).enqueue(object : Callback<Void> {
                                override fun onFailure(call: Call<Void>, e: Throwable) {
                                    continuation.resume(Failure(e))
                                }

                                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                    // A 2xx response with an empty body still counts as success,
                                    // because only the status is checked.
                                    continuation.resume(if (response.isSuccessful) Success(true) else Failure(HttpException(response)))
                                }
                            })
                        } else {
                            continuation.resume(Failure(IllegalStateException("No token available")))
                        }
                    }

                    is Failure -> {
                        (tokenResult.error ?: Throwable("Cannot obtain token")).run {
                            continuation.resume(Failure(this))
                        }
                    }
                }
            }
        }
    }
}
