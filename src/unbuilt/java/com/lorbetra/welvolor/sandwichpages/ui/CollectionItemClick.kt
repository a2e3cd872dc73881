/*
 * Binds a presenter to one Collections section so that an item click is forwarded with that
 * section's title, payload and orientation.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

private class CollectionItemClick(
    private val presenter: SandwichPagePresenter,
    private val sections: SandwichPageSections
) : (CollectionUIModel) -> Unit {

    override fun invoke(item: CollectionUIModel) {
        // The title comes before the payload here, unlike the check handler, and a section other
        // than Collections makes the cast throw.
        presenter.onCollectionItemClick(
            item,
            sections.title ?: "",
            (sections as SandwichPageSections.Collections).payload,
            sections.orientation
        )
    }
}
