/*
 * Calls logout on the passed LogoutUseCase from a suspend function, without catching anything it
 * throws.
 */
package com.lorbetra.welvolor.splashscreen

import com.lorbetra.welvolor.LogoutUseCase

suspend fun logoutOnErrorSecond(logoutUseCase: LogoutUseCase) {
    logoutUseCase.logout()
}
