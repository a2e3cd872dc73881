/*
 * Looks up a workout that is fully downloaded. It walks the completed entries of the download
 * index and decodes the DownloadPayload of each one that has data. On the first entry whose id
 * matches, it returns the row from WorkoutsDao. Every failure, including having no match, comes
 * back as a Failure rather than a thrown exception.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import javax.inject.Inject

class GetDownloadedWorkoutsByIdUseCase @Inject constructor(
    private val downloadManager: DownloadManager,
    private val workoutsDao: WorkoutsDao
) {

    suspend fun get(id: Long): Result<WorkoutDetailDatabaseEntity> {
        try {
            downloadManager.downloadIndex.getDownloads(
                //only completed downloads
                Download.STATE_COMPLETED
            ).use { cursor ->
                cursor.moveToPosition(0)
                while (!cursor.isAfterLast) {
                    // Trailer requests carry empty data, so this check skips them before any
                    // decoding is tried.
                    if (cursor.download.request.data.isNotEmpty()
                        &&
                        /**
                         * The workout id is read from the payload stored in the download request.
                         */
                        DownloadPayload.convertFromBytes(cursor.download.request.data).id == id
                    ) {
                        /*
                         * Get details from the local DB.
                         */
                        val workoutDetails = workoutsDao.findWithId(id)
                        // A matching download whose row is missing from the DB still gives a
                        // Failure.
                        return if(workoutDetails != null) {
                            Success(workoutDetails)
                        } else {
                            Failure(RuntimeException("This workout cant be played"))
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            // Index, decoding and DAO errors are all caught here; use has already closed the
            // cursor by this point.
            return Failure(e)
        }

        // Reached when no completed download carries this id.
        return Failure(RuntimeException("This workout cant be played"))
    }
}
