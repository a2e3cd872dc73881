package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel

/**
 * Binds a presenter to one SingleResource section so that checking or unchecking an item is
 * forwarded with that section's payload, title and orientation.
 */
private class SingleItemCheck(
    private val presenter: SandwichPagePresenter,
    private val sections: SandwichPageSections
) : (SingleResourceUIModel, Boolean) -> Unit {

    override fun invoke(item: SingleResourceUIModel, checked: Boolean) {
        // The cast throws ClassCastException for any section other than SingleResource, and a null
        // title becomes an empty string.
        presenter.onSingleItemChecked(
            item,
            checked,
            (sections as SandwichPageSections.SingleResource).payload,
            sections.title ?: "",
            sections.orientation
        )
    }
}
