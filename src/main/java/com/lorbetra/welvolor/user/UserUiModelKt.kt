@file:JvmName("UserUiModelKt")

package com.lorbetra.welvolor.user

import com.lorbetra.welvolor.user.apiclient.UserDomainModel

/**
 * Reads nothing from the receiver and always returns a fresh, empty UserUiModel.
 */
fun UserDomainModel.toUserUiModel(): UserUiModel {
    return UserUiModel()
}
