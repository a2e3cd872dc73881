/*
 * Room data access for the workouts table: suspend queries read all rows or one by id, inserts
 * replace any row with a clashing key, and deletes remove single entities.
 */
package com.lorbetra.welvolor.offlineplayback.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorkoutsDao {
    @Query("SELECT * FROM workouts")
    suspend fun getAll(): List<WorkoutDetailDatabaseEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM workouts WHERE id = :id")
    suspend fun findWithId(id: Long): WorkoutDetailDatabaseEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg users: WorkoutDetailDatabaseEntity)

    /**
     * Room matches the row to remove by the entity's primary key.
     */
    @Delete
    suspend fun delete(workout: WorkoutDetailDatabaseEntity)
}
