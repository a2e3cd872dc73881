/*
 * Declares the version-1 Room database for workout detail rows, with their column converters and
 * the DAO that reaches them.
 */
package com.lorbetra.welvolor.offlineplayback.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [WorkoutDetailDatabaseEntity::class],
        version = 1)
@TypeConverters(ListStringConverter::class,
        WorkoutMetaMapConverter::class,
        DatabaseEntityConverters::class)
abstract class WorkoutsDatabase : RoomDatabase() {
    abstract fun workoutsDao(): WorkoutsDao
}
