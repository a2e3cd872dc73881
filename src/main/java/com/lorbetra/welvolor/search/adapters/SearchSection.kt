/*
 * Lists the kinds of block a search results list can show. Each subclass carries its own rows plus
 * a click callback, and adapter delegates pick a layout by checking which subclass sits at a
 * position.
 */
package com.lorbetra.welvolor.search.adapters

sealed class SearchSection {

    class CollectionResultsSection(
        val collections: List<SearchCollectionUiModel>,
        val onClick: (id: Long, title: String) -> Unit
    ) : SearchSection()

    class SingleResultsSection(
        val items: List<SearchItemUiModel>,
        val onClick: (id: Long, title: String) -> Unit
    ) : SearchSection()

    class SandwichPageLinksSection(
        val links: List<SearchLinkUiModel>,
        val onClick: (id: Long, title: String) -> Unit
    ) : SearchSection()

    /**
     * Unlike the other sections, this one carries its own heading, and its callback gets the
     * tapped text rather than an id and title.
     */
    class SuggestionsSection(
        val title: String,
        val suggestions: List<String>,
        val onClick: (suggestion: String) -> Unit
    ) : SearchSection()
}
