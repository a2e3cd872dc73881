/*
 * Declares the Room queries for the daypartactions table: look up one row by id, list all rows,
 * save one or many rows, replacing any with the same id, and delete every row.
 */
package com.lorbetra.welvolor.db.daypart;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DaypartActionsDao {

	@Query("SELECT * FROM daypartactions WHERE id = :id LIMIT 1")
	DaypartActions getDaypartActions(String id);

	@Query("SELECT * FROM daypartactions")
	List<DaypartActions> getDaypartActions();

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void saveDaypartActions(DaypartActions daypartActions);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void saveDaypartActions(List<DaypartActions> daypartActions);

	@Query("DELETE FROM daypartactions")
	void removeAll();
}
