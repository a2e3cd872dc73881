/*
 * Undoes a workout download. The image file named by ImagePersistUtils.generateName is deleted
 * from filesDir and the row is removed from WorkoutsDao. Remove requests for the trailer and the
 * video are then sent to DownloadWorkoutService.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout

import android.content.Context
import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.utils.ImagePersistUtils
import com.google.android.exoplayer2.offline.DownloadService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveDownloadedWorkoutUseCase @Inject constructor(
    private val context: Context,
    private val workoutsDao: WorkoutsDao
) {

    suspend fun remove(entity: WorkoutDetailDatabaseEntity) {
        //remove image
        val f = File(context.filesDir, ImagePersistUtils.generateName(entity))
        // A missing file is not treated as an error, and the result of delete is ignored.
        if (f.exists()) f.delete()

        //remove from db
        workoutsDao.delete(entity)

        // The launch isn't awaited, so remove returns before the service has been asked to drop
        // the media.
        GlobalScope.launch(Dispatchers.Main) {
            //remove trailer
            removeTrailer(entity)

            //remove video
            removeVideo(entity)
        }
    }

    private fun removeTrailer(entity: WorkoutDetailDatabaseEntity) {
        // The URL serves as the download id, matching the id DownloadHelper gave the request when
        // DownloadWorkoutUseCase queued it.
        DownloadService.sendRemoveDownload(
            context,
            DownloadWorkoutService::class.java,
            entity.trailer?.portrait?.highQuality2Url.orEmpty(),
            /* foreground= */ true
        )
    }

    private fun removeVideo(entity: WorkoutDetailDatabaseEntity) {
        DownloadService.sendRemoveDownload(
            context,
            DownloadWorkoutService::class.java,
            entity.video?.playlistUrl.orEmpty(),
            /* foreground= */ true
        )
    }
}
