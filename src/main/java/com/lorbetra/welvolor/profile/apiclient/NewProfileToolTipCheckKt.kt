/*
 * Preference keys for the tooltip check's two stored flags.
 */
@file:JvmName("NewProfileToolTipCheckKt")

package com.lorbetra.welvolor.profile.apiclient

const val NEW_PROFILE_ONBOARDING_KEY = "new_profile_tooltip_seen"
const val NEW_PROFILE_WORKOUT_COMPLETED = "new_profile_workout_completed"
