/*
 * Pairs the guest user API model with a separately returned token.
 */
package com.lorbetra.welvolor.usercore.guestUser

data class GuestUserResponseModel(
    val user: GuestUserApiModel,
    val token: String
)
