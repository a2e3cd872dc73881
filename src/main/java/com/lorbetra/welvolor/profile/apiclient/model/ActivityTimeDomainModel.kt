/*
 * Holds exercise, meditation, sleep and music amounts for one range label.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class ActivityTimeDomainModel(
    val range: String,
    val exercise: Double,
    val meditation: Double,
    val sleep: Double,
    val music: Double
)
