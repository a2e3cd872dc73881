/*
 * Forwards a see-all tap on a single-resource section to the presenter, together with the full
 * list of page sections.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

internal class RecentlyAddedSeeAllHandler(private val presenter: SandwichPagePresenter) {

    operator fun invoke(
        section: SandwichPageSections.SingleResource,
        sectionsPayload: List<SandwichPageSections>,
    ) = presenter.onRecentlyAddedSeeAllClicked(section, sectionsPayload)
}
