/*
 * Declares a Room database holding only the song_details table at schema version 1, with
 * converters for string-list and ContentType columns; Room generates the implementation behind the
 * DAO accessor.
 */
package com.lorbetra.welvolor.offlineplayback.db.song

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorbetra.welvolor.offlineplayback.db.converters.ContentTypeConverter
import com.lorbetra.welvolor.offlineplayback.db.converters.ListStringConverter

/**
 * Any change to the entity's columns needs a higher version and a migration, or Room fails when it
 * opens the database.
 */
@Database(
    entities = [SongDetailsDatabaseEntity::class],
    version = 1,
    exportSchema = true
)
@TypeConverters(
    ListStringConverter::class,
    ContentTypeConverter::class
)
abstract class SongDetailsDatabase : RoomDatabase() {
    abstract fun songDetailsDao(): SongDetailsDao
}
