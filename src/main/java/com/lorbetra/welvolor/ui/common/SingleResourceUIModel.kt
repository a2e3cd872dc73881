/*
 * Holds the display data of one content item; only listed can change after construction, and new
 * and free may be null.
 */
package com.lorbetra.welvolor.ui.common

import com.lorbetra.welvolor.core.models.ContentType

data class SingleResourceUIModel(
    val id: Long,
    val resourceType: ContentType,
    val title: String,
    val description: String,
    val image: String,
    val duration: String,
    val isCompleted: Boolean,
    var listed: Boolean,
    val new: Boolean?,
    val free: Boolean?
)
