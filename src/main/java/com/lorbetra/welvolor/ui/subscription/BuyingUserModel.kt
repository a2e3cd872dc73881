/*
 * Holds a buying user's id, guest flag and optional survey answer.
 */
package com.lorbetra.welvolor.ui.subscription

internal data class BuyingUserModel(
    val id: Long,
    val isGuestUser: Boolean,
    val surveyAnswer: String?
)
