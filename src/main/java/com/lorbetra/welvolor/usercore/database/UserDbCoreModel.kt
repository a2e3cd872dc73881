package com.lorbetra.welvolor.usercore.database

/**
 * Not a Room entity, since only UserDbEntity is listed in UserDatabase.
 */
data class UserDbCoreModel(val id: Long,
                           val abToken: String,
                           val token: String,
                           val language: String,
                           val isGuest: Boolean
)
