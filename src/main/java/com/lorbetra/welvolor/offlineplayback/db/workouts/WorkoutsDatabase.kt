/*
 * Room database at schema version 1 that holds only the workout entity table and supplies its DAO.
 */
package com.lorbetra.welvolor.offlineplayback.db.workouts

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [WorkoutDetailDatabaseEntity::class], version = 1)
abstract class WorkoutsDatabase : RoomDatabase() {
    abstract fun workoutsDao(): WorkoutsDao
}
