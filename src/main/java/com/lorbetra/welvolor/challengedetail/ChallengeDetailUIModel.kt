/*
 * Immutable, display-ready challenge details, including the user's current day and the completed
 * and not-started flags.
 */
package com.lorbetra.welvolor.challengedetail

data class ChallengeDetailUIModel (
    val id: Long,
    val title: String,
    val description: String,
    val userChallengeCurrentDay: Int,
    val longDescription: String,
    val image: String,
    val itemCount: Int,
    val challengeCompleted: Boolean,
    val challengeIsNotStarted: Boolean
)
