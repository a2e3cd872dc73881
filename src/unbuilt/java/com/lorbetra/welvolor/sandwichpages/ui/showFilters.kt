/*
 * Applies a fetched filter list by resolving the recommended, favorites and current filter ids,
 * showing the filters with the current selection, and then fetching page content for that filter
 * on the Default dispatcher.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SandwichPagePresenter.showFilters(filters: List<FiltersResponseApiModel.Filter>) {
    setRecommendedFilterId(filters)
    setFavoritesFilterId(filters)
    setFilterIdFromFiltersList(filters)
    view.showFilters(filters, this.filterId)
    // Content is fetched only after filterId has been set above, and it is keyed by the string
    // form of that id.
    withContext(Dispatchers.Default) { this@showFilters.fetchSandwichPageContent(this@showFilters.filterId.toString()) }
}
