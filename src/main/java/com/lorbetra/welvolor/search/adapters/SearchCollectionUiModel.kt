/*
 * Carries one collection result's id, title, image, item count and resource type for display.
 */
package com.lorbetra.welvolor.search.adapters

import com.lorbetra.welvolor.search.models.ResourceType

data class SearchCollectionUiModel(
    val id: Long,
    val title: String,
    val image: String,
    val itemCount: Int,
    val resourceType: ResourceType
)
