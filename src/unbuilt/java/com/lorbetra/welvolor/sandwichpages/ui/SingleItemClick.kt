/*
 * Binds a presenter to one SingleResource section so that an item click is forwarded with that
 * section's title, payload and orientation.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel

private class SingleItemClick(
    private val presenter: SandwichPagePresenter,
    private val sections: SandwichPageSections
) : (SingleResourceUIModel) -> Unit {

    override fun invoke(item: SingleResourceUIModel) {
        // The cast throws for any section other than SingleResource.
        presenter.onSingleItemClick(
            item,
            sections.title ?: "",
            (sections as SandwichPageSections.SingleResource).payload,
            sections.orientation
        )
    }
}
