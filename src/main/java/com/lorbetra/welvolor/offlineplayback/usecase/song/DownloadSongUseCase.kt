/*
 * Stores a song for offline playback. It first saves the song's picture under a name derived from
 * the entity and inserts the entity into the song table. It then asks ExoPlayer's DownloadHelper
 * to prepare the mp3 URI on the main thread, builds a DownloadRequest and hands it to
 * DownloadWorkoutService. `download` returns once the launch is scheduled, so the row and image
 * exist before the media download is queued, or even if it never is.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.song

import android.content.Context
import android.net.Uri

import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

import java.io.IOException

import javax.inject.Inject

class DownloadSongUseCase @Inject constructor(
    private val context: Context,
    private val songDetailsDao: SongDetailsDao,
) {

    suspend fun download(songDetailsDatabaseEntity: SongDetailsDatabaseEntity) {
        ImagePersistUtils.saveImageToStorage(
            context,
            songDetailsDatabaseEntity.picture,
            ImagePersistUtils.generateName(songDetailsDatabaseEntity)
        )
        songDetailsDao.insertAll(songDetailsDatabaseEntity)
        // Runs on Main so the DownloadHelper is created on a Looper thread, and its prepare
        // callbacks come back on that thread; the suspend caller does not wait for this block.
        GlobalScope.launch(Dispatchers.Main) {
            val streamUri = songDetailsDatabaseEntity.mp3
            val streamMediaItem = MediaItem.Builder().setUri(
                streamUri?.let {
                    Uri.parse(it)
                }
            ).build()
            val helper: DownloadHelper = DownloadHelper.forMediaItem(context, streamMediaItem)
            helper.prepare(
                object : DownloadHelper.Callback {
                    override fun onPrepared(helper: DownloadHelper) {
                        // The request's id defaults to the URI string, and the payload bytes (id,
                        // title, SONG type) ride along as custom data for the service to identify
                        // the song later.
                        val download: DownloadRequest = helper.getDownloadRequest(
                            DownloadPayload.convertToBytes(
                                DownloadPayload(
                                    songDetailsDatabaseEntity.id,
                                    songDetailsDatabaseEntity.title,
                                    DownloadPayload.Type.SONG
                                )
                            )
                        )
                        // The final true starts the service in the foreground.
                        DownloadService.sendAddDownload(
                            context,
                            DownloadWorkoutService::class.java,
                            download,
                            true
                        )
                        // Released only after the request is built, since it reads the prepared
                        // helper's state.
                        helper.release()
                    }

                    // Preparation failure is only logged; the row and image already written stay
                    // in place.
                    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                        e.printStackTrace()
                        Timber.e(e)
                        helper.release()
                    }
                })
        }
    }
}
