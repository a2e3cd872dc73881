/*
 * Immutable record of a user's id, guest flag and optional survey answer.
 */
package com.lorbetra.welvolor.model.iab

data class BuyingUserModel(
    val id: Long,
    val isGuestUser: Boolean,
    val surveyAnswer: String?
)
