package com.lorbetra.welvolor.loginstatus

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.usercore.UserCore

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoadUserLoginStatusUseCase @Inject constructor(private val userCore: UserCore) {

    /**
     * Bridges the user lookup into a suspend call: Success resumes with GuestUser or LoggedInUser
     * depending on isGuest(), and a Failure, with or without an error, resumes with LoggedOutUser.
     */
    suspend fun load(): LoginStatus = suspendCoroutine { continuation ->
        GlobalScope.launch {
            val currentUserResult = userCore.getCoreUserInfo()
            if (currentUserResult is Success) {
                val userData = currentUserResult.data
                continuation.resume(if (userData.isGuest) LoginStatus.GuestUser(userData) else LoginStatus.LoggedInUser(userData))
            }
            if (currentUserResult is Failure) {
                continuation.resume(LoginStatus.LoggedOutUser)
            }
        }
    }
}
