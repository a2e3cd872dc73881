/*
 * Room database with two tables, one holding daypart action lists and one holding reminders, plus
 * a type converter for the action-list column. Callers get it from getAppDatabase and reach each
 * table through its DAO.
 */
package com.lorbetra.welvolor.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.daypart.DaypartActionsDao
import com.lorbetra.welvolor.db.daypart.DaypartActionsTypeConverter
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.db.reminder.ReminderDao

@Database(entities = [(DaypartActions::class), (Reminder::class)], version = 1)
@TypeConverters(DaypartActionsTypeConverter::class)
abstract class DaypartingDB : RoomDatabase() {

    abstract fun daypartActionsDao(): DaypartActionsDao

    abstract fun reminderDao(): ReminderDao

    companion object {
        /**
         * Each call builds a new database object on the file "dayparting-db"; nothing here caches
         * it.
         */
        fun getAppDatabase(context: Context): DaypartingDB =
            Room.databaseBuilder(context, DaypartingDB::class.java, "dayparting-db")
                .build()
    }

}
