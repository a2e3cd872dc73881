/*
 * Saves a downloaded workout's details again by passing the whole entity to the workouts DAO's
 * insertAll. The call suspends, so it has to run from a coroutine.
 */
package com.lorbetra.welvolor.offlineplayback.usecase.workout

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao
import javax.inject.Inject

class UpdateDownloadedWorkoutUseCase @Inject constructor(private val workoutsDao: WorkoutsDao) {
    suspend fun update(workoutDetail: WorkoutDetailDatabaseEntity) {
        workoutsDao.insertAll(workoutDetail)
    }
}
