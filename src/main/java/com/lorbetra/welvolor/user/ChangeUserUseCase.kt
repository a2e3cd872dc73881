/*
 * Contract for clearing stored user data and for saving or refreshing a user's identity and token.
 */
package com.lorbetra.welvolor.user

interface ChangeUserUseCase {
    suspend fun deleteUserData()
    fun saveNewUser(id: Long, abToken: String?, token: String, isGuest: Boolean?, language: String?)
    fun updateUserTokenAndAnalyticsIDs(id: Long, token: String)
}
