/*
 * Holds one session history entry; its two flags can change after creation, while every other
 * field is fixed.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails

import com.lorbetra.welvolor.core.models.ContentType

data class SessionHistoryUIModel (
    val id: Long,
    val contentType: ContentType,
    val duration: Int,
    val title: String,
    val description: String,
    val pictureUrl: String,
    var isFavorite: Boolean,
    var isFree: Boolean,
)
