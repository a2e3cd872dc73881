/*
 * Forwards to the given LogoutUseCase's logout from a suspend function, letting any exception
 * reach the caller.
 */
package com.lorbetra.welvolor.splashscreen

import com.lorbetra.welvolor.LogoutUseCase

suspend fun logoutOnErrorFirst(logoutUseCase: LogoutUseCase) {
    logoutUseCase.logout()
}
