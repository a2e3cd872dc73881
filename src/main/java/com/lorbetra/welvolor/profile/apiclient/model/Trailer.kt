package com.lorbetra.welvolor.profile.apiclient.model

/**
 * Both orientations are required, so a trailer missing either cannot be constructed.
 */
data class Trailer(
    val landscape: Landscape,
    val portrait: Portrait
)
