/*
 * Describes a screen element and the content inside it, with every field, positions and maximum
 * positions included, kept as a string.
 */
package com.lorbetra.welvolor.analytics

data class ScreenContentModel(
    val elementName: String,
    val elementType: String,
    val elementPosition: String,
    val elementMaxPosition: String,
    val contentType: String,
    val contentId: String,
    val contentPosition: String,
    val contentMaxPosition: String,
)
