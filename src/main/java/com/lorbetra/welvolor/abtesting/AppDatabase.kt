/*
 * Declares the Room database that stores Experiment rows at schema version 2 and exposes its
 * ExperimentDao. getAppDatabase opens the file named app-db and registers the one 1-to-2
 * migration, so a version-1 file is upgraded in place.
 */
package com.lorbetra.welvolor.abtesting

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorbetra.welvolor.abtesting.model.Experiment
import com.lorbetra.welvolor.abtesting.model.ExperimentDao

@Database(entities = [Experiment::class], version = 2)
abstract class AppDatabase: RoomDatabase() {


    abstract fun experimentDao(): ExperimentDao

    companion object {
        val MIGRATION_1_2 = object: Migration(1, 2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get version 1 through the default, which the NOT NULL constraint
                // requires.
                database.execSQL("ALTER TABLE experiment ADD COLUMN version INTEGER NOT NULL DEFAULT 1")
            }
        }


        fun getAppDatabase(context: Context): AppDatabase {
            return Room
                .databaseBuilder(context, AppDatabase::class.java, "app-db")
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
