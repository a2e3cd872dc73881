/*
 * Fetches the page's filters, then on the main dispatcher works out filterId from them, shows the
 * filters with that id and starts the content fetch for it; a Failure that carries an error shows
 * the view's error message instead.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

fun SandwichPagePresenter.loadFiltersForSandwichPage() {
    scope.async {
        val response = useCase.getSandwichPageFilters(sandwichPageType)
        if (response is Success) {
            val filters = response.data
            withContext(Dispatchers.Main) {
                setRecommendedFilterId(filters)

                setFavoritesFilterId(filters)

                // Runs after the recommended and favorites setters, so the filterId used below is
                // whatever these three calls leave in it, in that order.
                setFilterIdFromFiltersList(filters)
                view.showFilters(filters, filterId)

                async { fetchSandwichPageContent(filterId.toString()) }
            }
        }

        // only failures that carry an error are reported
        if (response is Failure && response.error != null) {
            withContext(Dispatchers.Main) { view.showErrorMessage() }
        }
    }
}
