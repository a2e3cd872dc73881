/*
 * Fetches one song's details over GraphQL after loading an auth token, and keeps the current music
 * selection in memory. fetchMusicTrackDetails suspends the caller and starts a coroutine that
 * loads the token, sets it on the Apollo service, enqueues GetSongQuery and resumes the caller
 * from the Apollo callback with Success or Failure. An HTTP 401 is reported as
 * InvalidTokenException carrying the token, so callers can tell a rejected token from other
 * errors. The selection is a plain mutable field with no synchronization.
 */
package com.lorbetra.welvolor.music

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.GetSongQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.music.models.MusicSelection
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MusicRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService
) : MusicRepository {

    /**
     * Last selection passed to setMusicSelection; null until the first call.
     */
    var selection: MusicSelection? = null

    /**
     * Bridges the callback-based Apollo call into a suspend function: the caller stays suspended
     * until one of the resume calls below runs.
     */
    override suspend fun fetchMusicTrackDetails(songId: Int): Result<GetSongQuery.Data> = suspendCoroutine { cont ->
        GlobalScope.launch {
            // The token has to be loaded before the query, because setAuthToken below needs its
            // value.
            val tokenResult = async { tokenProvider.loadToken() }.await()
            when (tokenResult) {
                is Success -> {
                    val token = tokenResult.data

                    val inner = token.get()
                    if (null != inner) {
                        Timber.d("Token obtained")
                        Timber.d("Fetching plank info...")
                        // The token is set on the service before enqueueing, so the query carries
                        // it.
                        apolloService.setAuthToken(inner)

                        // The Int id is sent as a string, so 42 becomes "42".
                        apolloService.apolloClient.query(GetSongQuery(songId.toString()))
                            .enqueue(object : ApolloCall.Callback<GetSongQuery.Data>() {
                                override fun onFailure(e: ApolloException) {
                                    // HTTP 401 means the token was rejected
                                    if ((e is ApolloHttpException) && (e.code()==401)) {
                                        cont.resume(Failure(InvalidTokenException(inner)))
                                    } else {
                                        cont.resume(Failure(e))
                                    }
                                }
                                override fun onResponse(response: Response<GetSongQuery.Data>) {
                                    val result: GetSongQuery.Data? = response.data
                                    // A response whose data is null becomes a Failure rather than
                                    // a Success holding null.
                                    if(result==null)
                                        cont.resume(Failure(Throwable("Response is null")))
                                    else {
                                        Timber.d(result.toString())
                                        cont.resume(Success(result))
                                    }
                                }
                            })
                    } else {
                        // token.get() returned null, so no request is made.
                        cont.resume(Failure(Throwable("Token is null")))
                    }
                }

                is Failure -> {
                    val e = tokenResult.error
                    if (null != e) {
                        Timber.e(e, "Cannot obtain token")
                        cont.resume(Failure(e))
                    }
                }
            }
        }
    }

    override fun fetchMusicCollectionDetails() {

    }

    override fun setMusicSelection(musicSelection: MusicSelection) {
        this.selection = musicSelection
    }

    override fun getMusicSelection(): MusicSelection? {
        return selection
    }

}
