/*
 * Binds a presenter to one Collections section so that checking or unchecking an item is forwarded
 * with that section's payload, title and orientation.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections

private class CollectionItemCheck(
    private val presenter: SandwichPagePresenter,
    private val sections: SandwichPageSections
) : (CollectionUIModel, Boolean) -> Unit {

    override fun invoke(item: CollectionUIModel, checked: Boolean) {
        // The cast throws ClassCastException for any section other than Collections, and a null
        // title is passed as an empty string.
        presenter.onCollectionItemChecked(
            item,
            checked,
            (sections as SandwichPageSections.Collections).payload,
            sections.title ?: "",
            sections.orientation
        )
    }
}
