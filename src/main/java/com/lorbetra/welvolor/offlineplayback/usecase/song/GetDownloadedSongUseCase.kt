/*
 * Looks up a stored song-details row by song id through an injected DAO, adding no logic of its
 * own.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.song

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity
import javax.inject.Inject

class GetDownloadedSongUseCase @Inject
constructor(
        private val songDetailsDao: SongDetailsDao
) {
    // Null when no row is stored for songId.
    suspend fun getSongDetails(songId: Long): SongDetailsDatabaseEntity? {
        return songDetailsDao.findWithId(songId)
    }
}
