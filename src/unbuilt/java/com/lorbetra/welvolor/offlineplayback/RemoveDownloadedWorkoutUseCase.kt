/*
 * Deletes a downloaded workout: its saved image file in app storage and its database row are
 * removed inside the suspend call, and then a coroutine on the main thread asks the download
 * service to remove the trailer and the video. That coroutine is not awaited, so `remove` can
 * return before either removal request is sent.
 */
package com.lorbetra.welvolor.offlineplayback

import android.content.Context
import com.lorbetra.welvolor.offlineplayback.db.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveDownloadedWorkoutUseCase @Inject internal constructor(
    private val context: Context,
    private val workoutsDao: WorkoutsDao,
    private val downloadManager: DownloadManager
) {

    suspend fun remove(workoutDetail: WorkoutDetailDatabaseEntity) {
        val file = File(context.filesDir, ImagePersistUtils.generateName(workoutDetail))
        if (file.exists())
            file.delete()
        workoutsDao.delete(workoutDetail)
        // Runs after the file and row are gone, in GlobalScope, so it is not cancelled with the
        // caller's scope.
        GlobalScope.launch(Dispatchers.Main) {
            removeTrailer(workoutDetail)
            removeVideo(workoutDetail)
        }
    }

    private fun removeTrailer(workoutDetail: WorkoutDetailDatabaseEntity) {
        val uriStr = workoutDetail.trailer?.portrait?.highQuality2Url
        DownloadService.sendRemoveDownload(context, DownloadWorkoutService::class.java, uriStr, true)
    }

    private fun removeVideo(workoutDetail: WorkoutDetailDatabaseEntity) {
        // Scans the download index for the first entry whose request payload decodes to this
        // workout's id. Entries with empty request data have no payload and are skipped. `break`
        // stops after one match, so only that download is removed.
        downloadManager.downloadIndex.downloads.use { cursor -> cursor.apply {
            moveToFirst()
            while (!isAfterLast) {
                val payloadBytes = download.request.data
                if (payloadBytes.isNotEmpty()) {
                    val payload = DownloadPayload.convertFromBytes(payloadBytes)
                    if (payload.id == workoutDetail.id) {
                        DownloadService.sendRemoveDownload(context,
                            DownloadWorkoutService::class.java,
                            download.request.uri.toString(),
                            true)
                        break
                    }
                }
                moveToNext()
            }
        } }
    }
}
