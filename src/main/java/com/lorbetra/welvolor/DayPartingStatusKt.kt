/*
 * Preference keys for dayparting availability, progressive onboarding and the quiz challenge
 * timestamp.
 */
@file:JvmName("DayPartingStatusKt")

package com.lorbetra.welvolor

const val DAYPARTING_IS_AVAILABLE_KEY = "day_parting_available"
const val DAYPARTING_ONBOARDING_KEY = "day_parting_progressive_onboarding_seen"
const val QUIZCHALLENGE_TIMESTAMP_KEY = "quiz_challenge_timestamp"
