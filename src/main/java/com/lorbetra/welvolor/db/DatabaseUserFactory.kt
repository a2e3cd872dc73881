/*
 * Copies a User into a new DatabaseUser for storage, renaming a few fields on the way, such as
 * isConnectedToGoogleFit to isFitConnectionActive.
 */
package com.lorbetra.welvolor.db

import com.lorbetra.welvolor.user.User

object DatabaseUserFactory {

    @JvmStatic
    fun from(user: User): DatabaseUser {
        return DatabaseUser().also {
            it.id = user.id
            it.firstName = user.firstName
            it.lastName = user.lastName
            it.isPro = user.isPro
            it.isCoachV2 = user.isCoachV2
            it.isFitConnectionActive = user.isConnectedToGoogleFit
            it.language = user.language
            it.programSubscriptionDate = user.latestProgramDateOfSubscription
            it.programTerminationDate = user.latestProgramDateOfTermination
            it.activeProgram = user.activeProgram
            // The stored token falls back from the raw token to the signup token and then to the
            // literal "empty", so appToken always gets a non-null string.
            it.appToken = user.token?.raw() ?: user.signupToken ?: "empty"
        }
    }

}
