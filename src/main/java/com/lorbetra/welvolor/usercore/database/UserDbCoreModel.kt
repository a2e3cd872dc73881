/*
 * Holds a stored user's id, tokens, language and guest flag, and maps abToken to the ab_token
 * column.
 */
package com.lorbetra.welvolor.usercore.database

import androidx.room.ColumnInfo

data class UserDbCoreModel(val id: Long,
                           @ColumnInfo(name = "ab_token") val abToken: String,
                           val token: String,
                           val language: String,
                           val isGuest: Boolean
)
