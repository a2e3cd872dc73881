/*
 * Fetches a song from the MusicRepository and maps the GraphQL data to SongDetails with
 * toSongDetails, passing the error of any failure through unchanged.
 */
package com.lorbetra.welvolor.music

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.music.models.SongDetails
import com.lorbetra.welvolor.music.models.toSongDetails
import javax.inject.Inject

class SongDetailsUseCase @Inject constructor(
    private val repository: MusicRepository
) {

    suspend fun getSongDetails(songId: Int): Result<SongDetails> {
        val response = repository.fetchMusicTrackDetails(songId)
        when (response) {
            is Success -> return Success(response.data.toSongDetails())
            is Failure -> response.error?.let { return Failure(it) }
        }
        // Reached only when a Failure carries a null error, which the when branch does not return.
        return Failure(Throwable("Unreachable"))
    }
}
