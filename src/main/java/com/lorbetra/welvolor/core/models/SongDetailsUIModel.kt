/*
 * Immutable data class whose equality and copy cover all five fields.
 */
package com.lorbetra.welvolor.core.models

data class SongDetailsUIModel(
    val id: Long,
    val title: String,
    val description: String,
    val author: String,
    val picture: String,
)
