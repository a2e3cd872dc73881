/*
 * Turns a tap on a collection item into a presenter click call that carries the section's title,
 * payload and orientation.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

class CollectionItemClickHandler(
    private val sections: SandwichPageSections,
    private val presenter: SandwichPagePresenter,
) {

    operator fun invoke(item: CollectionUIModel) {
        // The section must be Collections, or the cast throws ClassCastException; a missing title
        // is sent as an empty string.
        presenter.onCollectionItemClick(
            item,
            sectionTitle = sections.title ?: "",
            payload = (sections as SandwichPageSections.Collections).payload,
            orientation = sections.orientation
        )
    }
}
