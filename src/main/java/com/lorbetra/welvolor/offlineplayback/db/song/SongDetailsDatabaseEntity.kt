/*
 * Defines the Room table song_details, with one row per song keyed by its id. The picture and
 * resource-type columns take snake-case names, and every other column uses its property name.
 */
package com.lorbetra.welvolor.offlineplayback.db.song

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorbetra.welvolor.core.models.ContentType

@Entity(tableName = "song_details")
data class SongDetailsDatabaseEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
    val mp3: String,
    val author: String,
    val description: String,
    val title: String,
    val duration: Int,
    @ColumnInfo(name = "squared_picture")
    val squaredPicture: String,
    @ColumnInfo(name = "portrait_picture")
    val portraitPicture: String,
    val picture: String,
    @ColumnInfo(name = "resource_type")
    val resourceType: ContentType,
    val free: Boolean,
    val favorite: Boolean,
)
