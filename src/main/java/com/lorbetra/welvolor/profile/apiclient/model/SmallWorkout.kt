/*
 * Holds a workout summary as an immutable data class.
 */
package com.lorbetra.welvolor.profile.apiclient.model

/**
 * Only image and trailer may be null; every other field must be present.
 */
data class SmallWorkout(
    val id: String,
    val completed: Boolean,
    val title: String,
    val benefit: String,
    val duration: Int,
    val description: String,
    val free: Boolean,
    val intensity: Int,
    val listed: Boolean,
    val resourceType: String,
    val new: Boolean,
    val image: Image?,
    val trailer: Trailer?,
    val metadata: Metadata
)
