/*
 * Holds two strings for a first frame, one large and one small.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class FirstFrame(
    val large: String,
    val small: String
)
