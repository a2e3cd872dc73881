/*
 * Picks what the view shows once the sections are built: the content plus a landing event, a
 * favorites placeholder, or an error.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

class SectionsContentUpdater(
    private val sectionsUIList: List<*>,
    private val sandwichPageTypeId: Long,
    private val presenter: SandwichPagePresenter,
) {

    fun run() {
        // Only the emptiness of sectionsUIList is checked; the content shown always comes from
        // presenter.sandwichPageSections.
        if (sectionsUIList.isNotEmpty()) {
            // presenter.sandwichPageSections must be set before run, or the !! throws.
            presenter.view.showContent(presenter.sandwichPageSections!!)
            presenter.view.sendLandingEvent(
                sandwichPageTypeId,
                presenter.filterId
            )
        } else {
            // An empty favorites filter shows its own placeholder section instead of an error
            if (presenter.filterId == presenter.favoritesFilterId) {
                // Replaces the presenter's sections so the view renders only the placeholder.
                presenter.sandwichPageSections = mutableListOf(SandwichPageSections.EmptyFavorites())
                presenter.view.showContent(presenter.sandwichPageSections!!)
            } else {
                presenter.view.showErrorMessage()
            }
        }
    }
}
