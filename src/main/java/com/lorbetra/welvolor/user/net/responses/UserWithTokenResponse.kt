/*
 * Response pairing a user API model with its token string.
 */
package com.lorbetra.welvolor.user.net.responses

import com.lorbetra.welvolor.user.apiclient.UserApiModel

data class UserWithTokenResponse(
    val user: UserApiModel,
    val token: String
)
