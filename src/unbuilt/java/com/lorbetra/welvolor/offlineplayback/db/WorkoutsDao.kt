package com.lorbetra.welvolor.offlineplayback.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface WorkoutsDao {
    @Query("SELECT * FROM workouts")
    suspend fun getAll(): List<WorkoutDetailDatabaseEntity>

    @Query("SELECT * FROM workouts WHERE id = :id")
    suspend fun findWithId(id: Long): WorkoutDetailDatabaseEntity?

    @Insert
    suspend fun insertAll(vararg users: WorkoutDetailDatabaseEntity)

    @Delete
    suspend fun delete(workout: WorkoutDetailDatabaseEntity)
}
