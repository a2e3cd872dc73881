/*
 * Forwards a see-all click on a SingleResource section straight to the presenter, together with
 * the full list of page sections; it keeps no state apart from the presenter.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

private class RecentlyAddedSeeAllClick(private val presenter: SandwichPagePresenter) :
    (SandwichPageSections.SingleResource, List<SandwichPageSections>) -> Unit {

    override fun invoke(section: SandwichPageSections.SingleResource, sectionsPayload: List<SandwichPageSections>) {
        presenter.onRecentlyAddedSeeAllClicked(section, sectionsPayload)
    }
}
