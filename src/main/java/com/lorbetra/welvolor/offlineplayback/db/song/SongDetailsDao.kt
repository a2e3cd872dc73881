/*
 * A Room DAO for the song_details table that reads rows, inserts or replaces them, and deletes
 * them, with every call suspending inside a coroutine.
 */
package com.lorbetra.welvolor.offlineplayback.db.song

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SongDetailsDao {

    @Query("SELECT * FROM song_details")
    suspend fun getAll(): List<SongDetailsDatabaseEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM song_details where id = :id")
    suspend fun findWithId(id: Long): SongDetailsDatabaseEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg song: SongDetailsDatabaseEntity)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun delete(song: SongDetailsDatabaseEntity)
}
