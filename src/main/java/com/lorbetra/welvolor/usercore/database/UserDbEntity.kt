package com.lorbetra.welvolor.usercore.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one row of the user_core table that UserDbDAO_Impl reads and writes as UserDbCoreModel.
 */
@Entity(tableName = "user_core")
data class UserDbEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "ab_token") val abToken: String,
    val token: String,
    val language: String,
    val isGuest: Boolean
)
