/*
 * Carries one single result's id, title, image, duration in minutes, resource type and free flag.
 */
package com.lorbetra.welvolor.search.adapters

import com.lorbetra.welvolor.search.models.ResourceType

data class SearchItemUiModel(
    val id: Long,
    val title: String,
    val image: String,
    val duration: Int,
    val resourceType: ResourceType,
    val isFree: Boolean
)
