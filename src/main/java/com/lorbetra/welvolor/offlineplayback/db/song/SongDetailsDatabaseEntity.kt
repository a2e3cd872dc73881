package com.lorbetra.welvolor.offlineplayback.db.song

import androidx.room.PrimaryKey
import com.lorbetra.welvolor.core.models.ContentType

data class SongDetailsDatabaseEntity(
    @PrimaryKey
    val id: Long,
    val name: String,
    val mp3: String,
    val author: String,
    val description: String,
    val title: String,
    val duration: Int,
    val squaredPicture: String,
    val portraitPicture: String,
    val picture: String,
    val resourceType: ContentType,
    val free: Boolean,
    val favorite: Boolean,
)
