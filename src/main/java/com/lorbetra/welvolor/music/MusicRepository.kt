/*
 * Contract for music data: a MusicSelection that can be set and read back, possibly null, plus
 * fetches for collection details and single tracks.
 */
package com.lorbetra.welvolor.music

import com.welvolor.lorbetra.apolloqraphql.query.GetSongQuery
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.music.models.MusicSelection

interface MusicRepository {
    fun getMusicSelection(): MusicSelection?

    fun setMusicSelection(musicSelection: MusicSelection)

    fun fetchMusicCollectionDetails()

    suspend fun fetchMusicTrackDetails(id: Int): Result<GetSongQuery.Data>
}
