/*
 * Undoes a song download: it deletes the picture file found under filesDir by the same generated
 * name, deletes the database row, then asks DownloadWorkoutService on the main thread to remove
 * the media download.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.song

import android.content.Context
import android.net.Uri

import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils

import com.google.android.exoplayer2.offline.DownloadService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.File

import javax.inject.Inject

class RemoveDownloadedSongUseCase @Inject constructor(
    private val context: Context,
    private val songDetailsDao: SongDetailsDao,
) {

    suspend fun remove(songDetailsDatabaseEntity: SongDetailsDatabaseEntity) {
        val file =
            File(context.filesDir, ImagePersistUtils.generateName(songDetailsDatabaseEntity))
        // A missing picture is skipped, and the delete result is not checked.
        if (file.exists()) {
            file.delete()
        }
        songDetailsDao.delete(songDetailsDatabaseEntity)
        GlobalScope.launch(Dispatchers.Main) {
            // The id sent is the mp3 URI string, matching the default id DownloadHelper gives the
            // request when downloading.
            DownloadService.sendRemoveDownload(
                context,
                DownloadWorkoutService::class.java,
                Uri.parse(songDetailsDatabaseEntity.mp3).toString(),
                true
            )
        }
    }
}
