/*
 * Shows the loaded sections. An empty list shows the empty-favorites placeholder when the
 * favorites filter is active, or an error message otherwise.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

private suspend fun SandwichPagePresenter.showSandwichPageSections(sectionsUIList: List<SandwichPageSections>) {
    if (sectionsUIList.isNotEmpty()) {
        // This shows the presenter's stored sandwichPageSections, not the argument, and the !!
        // throws if that property is null.
        view.showContent(sandwichPageSections!!)
        val id = this.sandwichPageType.id
        view.sendLandingEvent(id, this.filterId)
    } else {
        // For example, an empty list while filterId equals favoritesFilterId stores and shows a
        // single EmptyFavorites section instead of an error.
        if (this.filterId == this.favoritesFilterId) {
            sandwichPageSections = listOf(SandwichPageSections.EmptyFavorites())
            view.showContent(sandwichPageSections!!)
        } else
            view.showErrorMessage()
    }
}
