/*
 * Holds a user id, guest flag and optional survey answer; this class is private to this file.
 */
package com.lorbetra.welvolor.settings.subscription

private data class BuyingUserModel(
    val id: Long,
    val isGuestUser: Boolean,
    val surveyAnswer: String?
)
