/*
 * Room database at schema version 1 with one entity table, whose DAO is reached through
 * userDbDAO().
 */
package com.lorbetra.welvolor.usercore.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = arrayOf(UserDbEntity::class), version = 1)
abstract class UserDatabase : RoomDatabase() {

    abstract fun userDbDAO(): UserDbDAO

    companion object {

        /**
         * Each call builds a new database instance, backed by the store named user-db.
         */
        fun getUserDatabase(context: Context): UserDatabase {
            return Room
                .databaseBuilder<UserDatabase>(
                context,
                UserDatabase::class.java, "user-db"
            )
                .build()
        }
    }

}
