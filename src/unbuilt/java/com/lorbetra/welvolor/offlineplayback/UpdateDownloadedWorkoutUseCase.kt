/*
 * Saves a downloaded workout's changed details by passing it to the DAO's `insertAll`, so
 * replacing the old row depends on that method's conflict handling.
 */
package com.lorbetra.welvolor.offlineplayback

import com.lorbetra.welvolor.offlineplayback.db.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.WorkoutsDao
import javax.inject.Inject

class UpdateDownloadedWorkoutUseCase @Inject internal constructor(
        private val workoutsDao: WorkoutsDao) {

    suspend fun update(workoutDetail: WorkoutDetailDatabaseEntity) {
        workoutsDao.insertAll(workoutDetail)
    }
}
