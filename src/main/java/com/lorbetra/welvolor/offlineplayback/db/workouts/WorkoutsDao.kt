/*
 * Room data access for the workouts table: it reads every row, finds one row by id, inserts rows
 * and replaces any row with the same key, and deletes a given row. Every call suspends.
 */
package com.lorbetra.welvolor.offlineplayback.db.workouts

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorkoutsDao {
    @Query("SELECT * FROM workouts")
    suspend fun getAll(): MutableList<WorkoutDetailDatabaseEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM workouts WHERE id = :id")
    suspend fun findWithId(id: Long): WorkoutDetailDatabaseEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg users: WorkoutDetailDatabaseEntity)

    @Delete
    suspend fun delete(workout: WorkoutDetailDatabaseEntity)
}
