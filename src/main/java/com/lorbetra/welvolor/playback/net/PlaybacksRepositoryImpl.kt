/*
 * Sends workout playback progress to the server through Retrofit and keeps failed requests in
 * key-value storage so they can be replayed later. createPlayback and updatePlayback build a
 * PlaybackRequest, load a token on a GlobalScope coroutine, enqueue the service call and suspend
 * until a Retrofit callback or a token branch resumes them with Success or Failure. Transport
 * failures pass the request to cachePlaybackLocally, which stores it as Gson JSON under a
 * millisecond key. restoreUnpublishedPlaybacks reads every stored entry, deletes it, and replays
 * it through createPlayback or updatePlayback, caching it again when the server answers with an
 * error status.
 */
package com.lorbetra.welvolor.playback.net

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import timber.log.Timber as Logger2
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class PlaybacksRepositoryImpl(private val service: PlaybacksService,
                              private val tokenProvider: TokenProvider,
                              private val prefs: KeyValueStorage,
                              private val gson: Gson
) : PlaybacksRepository {

    /**
     * Last storage key handed out. Keys are kept strictly increasing so that two caches in the
     * same millisecond do not overwrite each other.
     */
    private var lastCacheKey = 0L

    // when updatePlayback or createPlayback fail, the progress is saved locally
    //  so that it can be restored later
    private fun cachePlaybackLocally(progress: PlaybackRequest) {
        Logger2.d("savePlayback(id=%d, playback=%s)", progress.workoutId, progress.toString())
        if (!isProgressValid(progress)) {
            return
        }
        val progressJsonStr = gson.toJson(progress)
        val cal = Calendar.getInstance()
        val now = synchronized(this) {
            // Example: two calls at 1000 ms get keys 1000 and then 1001, because the second takes
            // lastCacheKey + 1 when the clock has not moved.
            lastCacheKey = maxOf(cal.timeInMillis, lastCacheKey + 1)
            lastCacheKey
        }
        prefs.putString(now.toString(), progressJsonStr)
    }

    private fun isProgressValid(progress: PlaybackRequest): Boolean {
        // Accepts 0 up to just below 101. For example, 100.5 is cached, while -1 or 101 is dropped
        // without being stored.
        if (progress.progress < 0 || progress.progress >= 101.0) return false
        return true
    }

    override suspend fun createPlayback(workoutId: Long,
                                        source: String?, sourceId: Long?,
                                        sessionType:String): Result<PlaybacksResponse> {
        val progress = PlaybackRequest(workoutId = workoutId, sessionType = sessionType)
        // a sourceId of 0 is not sent, and neither is the source
        if (sourceId == null || sourceId != 0L) {
            progress.sourceId = sourceId
            progress.source = source
        }

        // Bridges Retrofit's callback API into this suspend function. The result comes from the
        // enqueue callback or from one of the token branches below.
        return suspendCoroutine { cont ->
            GlobalScope.launch {
                val token = tokenProvider.loadToken()
                if (token is Success) {
                    val tok = token.data.get()
                    tok?.let {
                        val call = service.createPlayback(tok, progress)

                        call.enqueue(object : Callback<PlaybacksResponse> {
                            override fun onFailure(call: Call<PlaybacksResponse>, t: Throwable) {
                                // Only transport errors reach here and get cached. HTTP error
                                // statuses arrive in onResponse and are not cached by this method.
                                cachePlaybackLocally(progress)
                                cont.resume(Failure(t))
                            }
                            // an error body or an empty body resumes with a Failure
                            override fun onResponse(call: Call<PlaybacksResponse>, response: Response<PlaybacksResponse>) {
                                // Retrofit leaves body null for non-2xx statuses, so error
                                // responses become a Failure wrapping an HttpException with that
                                // response.
                                if (response.body() == null) {
                                    cont.resume(Failure(HttpException(response)))
                                } else
                                    response.body()?.let {
                                        cont.resume(Success(it))
                                    }
                            }
                        })
                    } ?: cont.resume(Failure(Throwable("no token provided")))
                }
                if (token is Failure) {
                    token.error?.let {
                        cont.resume(Failure(it))
                    } ?: cont.resume(Failure(Throwable("token could not be loaded")))
                }
            }
        }
    }

    override fun restoreUnpublishedPlaybacks() {
        GlobalScope.launch {
            // Every entry in the storage is treated as a serialised PlaybackRequest.
            val progresses = prefs.getAll<Any>()
            var progressRestoredSuccessfully = 0
            for ((key, value) in progresses) {
                val pr = gson.fromJson<PlaybackRequest>(value as String?, PlaybackRequest::class.java)
                // The old key is removed before retrying, so a request that fails again is stored
                // under a fresh key rather than duplicated.
                prefs.removeKey(key)
                // A playbackId of 0 means the server never returned an id for this playback, so it
                // must be created rather than updated.
                if(pr.playbackId == 0L){
                    // if no playback id then we create new playback
                    val result = createPlayback(pr.workoutId, pr.source, pr.sourceId, pr.sessionType?:"")

                    if (result is Success<*>) {
                        val id = result.data
                        progressRestoredSuccessfully++
                    } else if (result is Failure && (result.error as? HttpException)?.response()?.isSuccessful == false) {
                        cachePlaybackLocally(pr)
                    }
                } else { // update old playback
                    // source and sourceId are not passed on this replay path.
                    val result = updatePlayback(pr.workoutId, pr.playbackId, pr.completed, pr.progress)
                    if (result is Success<*>) {
                        val bool = result.data
                        progressRestoredSuccessfully++
                    } else if (result is Failure && (result.error as? HttpException)?.response()?.isSuccessful == false) {
                        cachePlaybackLocally(pr)
                    }
                }
            }

        }
    }

    // updatePlayback sends the playback progress to the server and returns Success(true) if it succeeds;
    //  if the request fails, the progress is cached locally so that it can be restored
    override suspend fun updatePlayback(workoutId: Long, playbackId: Long, completed: Boolean,
                                        progress: Double,source: String?, sourceId: Long?): Result<Boolean> {

        val progressReq = PlaybackRequest(playbackId, workoutId, progress, completed)
        if (sourceId == null || sourceId != 0L) {
            progressReq.sourceId = sourceId
            progressReq.source = source
        }

        // Returns before any token load or request, and nothing is cached for this case.
        if (playbackId == 0L){
            return Failure(Throwable("no playback id to update"))
        }

        return suspendCoroutine { cont ->
            GlobalScope.launch {
                val token = tokenProvider.loadToken()
                if (token is Success) {
                    val tok = token.data.get()
                    tok?.let {
                        val call = service.updatePlayback(playbackId, tok, progressReq)

                        call.enqueue(object : Callback<Void> {
                            override fun onFailure(call: Call<Void>, t: Throwable) {
                                // Unlike createPlayback, this resumes before caching the request.
                                cont.resume(Failure(t))
                                cachePlaybackLocally(progressReq)
                            }

                            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                                // an error body resumes with a Failure; a Void response has no body on success
                                if (response.body() == null && response.errorBody() != null) {
                                    cont.resume(Failure(HttpException(response)))
                                } else
                                cont.resume(Success(true))
                            }
                        })

                    } ?: cont.resume(Failure(Throwable("no token provided")))
                }
                if (token is Failure) {
                    token.error?.let {
                        cont.resume(Failure(it))
                    } ?: cont.resume(Failure(Throwable("token could not be loaded")))
                }
            }
        }
    }

}
