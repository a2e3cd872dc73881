/*
 * Looks up a workout's stored details for offline playback, but only when a completed download
 * carries a payload with the requested id.
 */
package com.lorbetra.welvolor.offlineplayback

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.offlineplayback.db.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.model.DownloadPayload
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import javax.inject.Inject

class GetDownloadedWorkoutsByIdUseCase @Inject constructor(
    private val downloadManager: DownloadManager,
    private val workoutsDao: WorkoutsDao
) {

    /**
     * Only completed downloads are scanned; the first payload match returns Success with the DAO
     * row, or Failure if that row is missing. No match, or any exception thrown while reading the
     * index, decoding or querying, also becomes Failure, so callers get a Result instead of a
     * throw.
     */
    suspend fun get(id: Long): Result<WorkoutDetailDatabaseEntity> {
        return try {
            downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { cursor -> cursor.run {
                moveToFirst()
                while (!isAfterLast) {
                    val data = download.request.data
                    if (data.isNotEmpty() && DownloadPayload.convertFromBytes(data).id == id) {
                        val entity = workoutsDao.findWithId(id)
                        return if (entity != null) {
                            Success(entity)
                        } else {
                            Failure(RuntimeException("This workout cant be played"))
                        }
                    }
                    moveToNext()
                }
            } }
            Failure(RuntimeException("This workout cant be played"))
        } catch (ex: Exception) {
            Failure(ex)
        }
    }
}
