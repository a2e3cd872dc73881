/*
 * Search result record compared by value across all fields; isFree is false unless passed.
 */
package com.lorbetra.welvolor.search.models

data class SearchDomainModel(
    val id: Long,
    val title: String,
    val image: String,
    val duration: Int,
    val itemCount: Int,
    val resourceType: ResourceType,
    val itemType: SearchResultItemType,
    val isFree: Boolean = false
)
