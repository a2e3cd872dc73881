/*
 * Holds a single thumb string for an image.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class Image(
    val thumb: String
)
