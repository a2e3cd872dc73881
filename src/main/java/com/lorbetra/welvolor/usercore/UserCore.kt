/*
 * Declares one plain call, saveUserInfo, and suspend calls to persist, read and delete the core
 * user record and to load a guest user. Reads come back wrapped in Result.
 */
package com.lorbetra.welvolor.usercore

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.usercore.database.UserDbCoreModel
import com.lorbetra.welvolor.usercore.guestUser.GuestUserResponseModel

interface UserCore {
    fun saveUserInfo(id: Long,
                     abToken: String?,
                     token: String?,
                     isGuest: Boolean?,
                     language: String?
    )

    suspend fun persistCoreUserData(user: UserDbCoreModel): Boolean
    suspend fun getCoreUserInfo():Result<UserDbCoreModel>
    suspend fun deleteUserData(): Int
    suspend fun loadGuestUser(): Result<GuestUserResponseModel>
}
