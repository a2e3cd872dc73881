/*
 * Sealed set of search click kinds, letting a when branch on each case; each carries only the
 * fields its click needs.
 */
package com.lorbetra.welvolor.search.models

sealed class ClickEvent {
    class SingleResultClick(val id: Long, val resourceType: ResourceType, val isItemFree: Boolean): ClickEvent()
    class CollectionClick(val id: Long, val resourceType: ResourceType): ClickEvent()
    class SandwichLinkClick(val id: Long): ClickEvent()
    class SuggestionClick(val suggestionText: String) : ClickEvent()
}
