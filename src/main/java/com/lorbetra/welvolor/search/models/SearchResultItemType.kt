/*
 * Tells a search result row whether it is a single item or a collection.
 */
package com.lorbetra.welvolor.search.models

enum class SearchResultItemType {
    SINGLE_ITEM,
    COLLECTION
}
