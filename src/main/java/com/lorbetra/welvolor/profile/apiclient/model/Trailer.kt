package com.lorbetra.welvolor.profile.apiclient.model

/**
 * An orientation the server sent no value for is null.
 */
data class Trailer(
    val landscape: Landscape?,
    val portrait: Portrait?
)
