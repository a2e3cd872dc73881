/*
 * Holds display data for a challenge detail screen: text, image, current day, item count and
 * progress flags.
 */
package com.lorbetra.welvolor.ui.challengedetail

data class ChallengeDetailUIModel(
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
