/*
 * Room DAO for the DaypartActions table: it reads all rows or one row by its string id, clears the
 * table, and inserts one or many rows.
 */
package com.lorbetra.welvolor.db.daypart

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DaypartActionsDao {
    @Query("SELECT * FROM DaypartActions")
    fun getDaypartActions(): List<DaypartActions>

    @Query("DELETE FROM DaypartActions")
    fun removeAll()

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM DaypartActions WHERE id = :id")
    fun getDaypartActions(id: String): DaypartActions?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDaypartActions(daypartActions: DaypartActions)

    /**
     * With REPLACE, a saved row whose key is already in the table overwrites the existing row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDaypartActions(daypartActions: List<DaypartActions>)
}
