/*
 * Holds one trailer's tag together with its URL as two strings.
 */
package com.lorbetra.welvolor.trailers

data class Trailer(
    val tag: String,
    val url: String
)
