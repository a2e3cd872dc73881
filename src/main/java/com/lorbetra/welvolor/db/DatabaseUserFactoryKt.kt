/*
 * Rebuilds a User from a stored DatabaseUser, copying each field back under its User name. The
 * token is parsed back from the stored string. abToken is not kept in the row, so it is taken from
 * the device id in the DeviceData passed in.
 */
@file:JvmName("DatabaseUserFactoryKt")

package com.lorbetra.welvolor.db

import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.user.User

/**
 * Reverse of DatabaseUserFactory.from.
 */
fun DatabaseUser.toUser(deviceData: DeviceData): User {
    return User().also {
            // The stored string may be the "empty" fallback that DatabaseUserFactory.from writes
            // when the user had no token.
            it.token = AppToken.fromString(this.appToken)
            it.id = this.id
            it.firstName = this.firstName
            it.lastName = this.lastName
            it.language = this.language
            it.isConnectedToGoogleFit = this.isFitConnectionActive
            it.isPro = this.isPro
            it.isCoachV2 = this.isCoachV2
            it.latestProgramDateOfSubscription = this.programSubscriptionDate
            it.latestProgramDateOfTermination = this.programTerminationDate
            it.activeProgram = this.activeProgram
            // Because abToken comes from the current device, it can differ from the value the User
            // had before it was saved.
            it.abToken = deviceData.deviceId
        }
}
