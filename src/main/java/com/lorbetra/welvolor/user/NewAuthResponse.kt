/*
 * Pairs an authenticated user with its token string.
 */
package com.lorbetra.welvolor.user

data class NewAuthResponse(
    val user: User,
    val token: String
)
