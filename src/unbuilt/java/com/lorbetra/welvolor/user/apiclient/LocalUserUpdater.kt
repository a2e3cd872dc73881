/*
 * Takes an API user model and its token together in one call.
 */
package com.lorbetra.welvolor.user.apiclient

interface LocalUserUpdater {
    fun updateLocalUserAndToken(user: UserApiModel, token: String)
}
