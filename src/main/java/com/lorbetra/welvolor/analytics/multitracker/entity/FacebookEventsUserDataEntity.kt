/*
 * Holds ten string fields of a user's contact, name, birthdate, gender and location data as one
 * immutable value.
 */
package com.lorbetra.welvolor.analytics.multitracker.entity

data class FacebookEventsUserDataEntity(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val birthdate: String,
    val gender: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String
)
