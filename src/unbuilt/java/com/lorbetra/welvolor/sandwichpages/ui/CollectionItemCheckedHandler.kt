/*
 * Turns a checkbox change on a collection item into a presenter call that also carries the
 * section's payload, title and orientation.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

class CollectionItemCheckedHandler(
    private val sections: SandwichPageSections,
    private val presenter: SandwichPagePresenter,
) {

    operator fun invoke(item: CollectionUIModel, isChecked: Boolean) {
        // The section must be Collections, or the cast throws ClassCastException; a null title is
        // sent as an empty string.
        presenter.onCollectionItemChecked(
            item,
            isChecked,
            (sections as SandwichPageSections.Collections).payload,
            sections.title ?: "",
            sections.orientation
        )
    }
}
