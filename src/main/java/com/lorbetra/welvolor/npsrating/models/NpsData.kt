/*
 * Carries one submission: user id, score, feedback, app version string and platform.
 */
package com.lorbetra.welvolor.npsrating.models

data class NpsData (
    val user_id: String,
    val score: Int,
    val app_version: String,
    val platform: String,
    val feedback: String
)
