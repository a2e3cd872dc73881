/*
 * Holds one song's fields as an immutable data class.
 */
package com.lorbetra.welvolor.profile.apiclient.model

/**
 * No field is nullable, so every picture and mp3 string must be present.
 */
data class Song(
    val author: String,
    val description: String,
    val id: String,
    val title: String,
    val duration: Int,
    val squaredPicture: String,
    val portraitPicture: String,
    val picture: String,
    val mp3: String,
    val resourceType: String,
    val name: String,
    val free: Boolean,
    val listed: Boolean
)
